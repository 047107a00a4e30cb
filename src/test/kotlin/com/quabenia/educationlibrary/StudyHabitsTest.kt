package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.databinding.FocusPanelBinding
import com.quabenia.educationlibrary.presentation.focus.FocusFragment
import com.quabenia.educationlibrary.presentation.focus.session.FocusService
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.plan.PlanFragment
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
import androidx.appcompat.app.AlertDialog
import stubs.server.StubServer
import unnamed.AuthRepository
import unnamed.BuildSettings
import unnamed.DeviceChangeRequired
import unnamed.FocusBinding
import unnamed.ServiceLocator

/** Issue 12: focus sessions with the timer service, presence, learning events, the study plan. */
@RunWith(RobolectricTestRunner::class)
class StudyHabitsTest {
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

    private fun openTab(tab: Int): MainActivity {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    private fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

    private fun focusFrom(main: MainActivity): FocusFragment {
        assertTrue(main.screen() is PlanFragment)
        main.findViewById<View>(R.id.sutra_info)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.screen() as FocusFragment
    }

    private fun sent(method: String, path: String) = requests.any { it.method == method && it.path!!.substringBefore('?').endsWith(path) }

    private val FocusFragment.panel: FocusPanelBinding get() = (binding as FocusBinding).panel

    /** J23: start from the plan's focus button: the timer service starts; pause and resume; end shows the done card. */
    @Test
    fun focusSessionStartsTheTimerServiceAndEnds() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val main = openTab(R.id.planFragment)
        val focus = focusFrom(main)
        focus.panel.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(FocusService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
        assertEquals(main.getString(R.string.focus_pause), (focus.panel.primaryButton as TextView).text.toString())
        focus.panel.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(main.getString(R.string.focus_paused), focus.panel.hintText.text.toString())
        focus.panel.secondaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(View.VISIBLE, (focus.binding as FocusBinding).controls.doneLayout.visibility)
    }

    /** J23: the timer service the app starts shows the running session and pauses it from its notification. */
    @Test
    fun focusServiceNotificationPausesTheSession() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val focus = focusFrom(openTab(R.id.planFragment))
        focus.panel.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedService!!
        val service = Robolectric.buildService(FocusService::class.java, started).create().startCommand(0, 1).get()
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(service).lastForegroundNotification!!
        assertEquals(app.getString(R.string.focus_notif_running), shadowOf(notification).contentText.toString())
        val pause = notification.actions.first { it.title.toString() == app.getString(R.string.focus_pause) }
        shadowOf(pause.actionIntent).savedIntent.let { service.onStartCommand(it, 0, 2) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(app.getString(R.string.focus_paused), focus.panel.hintText.text.toString())
    }

    /** J3: while a session runs the app tells the backend the student is studying now. */
    @Test
    fun runningSessionSendsPresence() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val focus = focusFrom(openTab(R.id.planFragment))
        focus.panel.primaryButton.performClick()
        idleUntil("presence") { sent("PUT", "me/presence") }
    }

    /** J22: an ended session with studied minutes becomes a learning event that reaches the backend. */
    @Test
    fun endedSessionUploadsALearningEvent() {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val focus = focusFrom(openTab(R.id.planFragment))
        focus.panel.primaryButton.performClick()
        // A minute of the session goes by (the session counts whole minutes on the wall clock).
        repeat(310) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        focus.panel.secondaryButton.performClick()
        idleUntil("events upload") { sent("POST", "events") }
    }

    /** J24: the plan tab shows today's goal card and the plan. */
    @Test
    fun planTabShowsTodaysGoal() {
        val main = openTab(R.id.planFragment)
        idleUntil("today card") { main.findViewById<TextView>(R.id.minutes_text)?.text?.isNotEmpty() == true }
    }

    /** J24: tapping today's card picks a new daily goal, which is saved to the student's account. */
    @Test
    fun dailyGoalIsChangedFromTodaysCard() {
        val main = openTab(R.id.planFragment)
        val card = main.findViewById<View>(R.id.today_card)!!
        idleUntil("today card") { card.isShown }
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 2, 0)
        // The stand-in server keeps no daily goal, so only the request is checked.
        idleUntil("goal saved") { sent("PATCH", "me") }
    }
}
