package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import unnamed.AuthRepository
import unnamed.BuildSettings
import unnamed.DeviceChangeRequired
import unnamed.ServiceLocator

/** Issue 13: the league of the student's library and joining a library (J25 progress: see the report). */
@RunWith(RobolectricTestRunner::class)
class ProgressLeagueTest {
    companion object {
        private var port = 0

        /** One port for the whole class; each test gets a fresh server on it (fresh device limits). */
        @BeforeClass
        @JvmStatic
        fun pickPort() {
            StubServer.start().use { BuildSettings.apiBaseUrl = it.baseUrl; port = URI(it.baseUrl).port }
        }
    }

    private lateinit var server: StubServer
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    @Volatile private var draining = true
    private val app get() = RuntimeEnvironment.getApplication() as EducationLibraryApplication

    @Before
    fun startServer() {
        server = StubServer.start(port = port)
        Thread { while (draining) server.takeRequest()?.let { requests += it } }.apply { isDaemon = true }.start()
    }

    @After
    fun stopServer() {
        draining = false
        server.close()
    }

    private fun signIn(phone: String = "9876543210", password: String = "Secret#123") = runBlocking {
        val auth = (app.generatedComponent() as ServiceLocator).provider59.get() as AuthRepository
        val change = runCatching { auth.login(phone, password) }.exceptionOrNull() as DeviceChangeRequired
        auth.verifyDevice(change.requestId, server.backend.codeSentTo(phone)!!)
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun openTab(tab: Int, phone: String = "9876543210", password: String = "Secret#123"): MainActivity {
        signIn(phone, password)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

    private fun sent(method: String, path: String) = requests.any { it.method == method && it.path!!.substringBefore('?').endsWith(path) }

    /** J26: the league tab shows this week's board of the student's library with the student's rank. */
    @Test
    fun leagueShowsTheLibrarysWeeklyBoard() {
        val main = openTab(R.id.leagueFragment)
        idleUntil("board") { main.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        assertEquals("Shivajinagar Study Library", main.findViewById<TextView>(R.id.library_name)!!.text.toString())
        assertTrue(main.findViewById<TextView>(R.id.you_rank)!!.text.isNotEmpty())
    }

    /** Signs in the student without a library, waits for the join prompt and sends [code]. */
    private fun joinWithCode(code: String): MainActivity {
        val main = openTab(R.id.leagueFragment, "9123456780", "Ravi#2024")
        val action = main.findViewById<View>(R.id.state_view)!!.findViewById<TextView>(R.id.action)!!
        idleUntil("join prompt") { action.isShown && action.text.toString() == main.getString(R.string.league_join_open) }
        action.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = generateSequence(listOf(dialog.window!!.decorView)) { views ->
            views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        input.setText(code)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return main
    }

    /** J26: a student without a library is asked to join one; the code joins it and the board opens. */
    @Test
    fun studentWithoutALibraryJoinsByCode() {
        val main = joinWithCode(" read42 ")
        idleUntil("board") { main.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        assertTrue(sent("POST", "libraries/join") || sent("POST", "me/library"))
        assertEquals("Shivajinagar Study Library", main.findViewById<TextView>(R.id.library_name)!!.text.toString())
    }

    /** J26: a code no library has is reported and the join prompt stays. */
    @Test
    fun unknownJoinCodeIsReported() {
        val main = joinWithCode("NOPE99")
        idleUntil("error shown") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(View.GONE, main.findViewById<View>(R.id.content)!!.visibility)
        assertEquals(main.getString(R.string.league_join_open), main.findViewById<View>(R.id.state_view)!!.findViewById<TextView>(R.id.action)!!.text.toString())
    }

    /** J26: the anonymity switch asks the backend to hide the student's name on the board. */
    @Test
    fun anonymitySwitchIsSentToTheBackend() {
        val main = openTab(R.id.leagueFragment)
        idleUntil("board") { main.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.anonymous_switch)!!.performClick()
        idleUntil("setting sent") { sent("PATCH", "me") }
    }
}
