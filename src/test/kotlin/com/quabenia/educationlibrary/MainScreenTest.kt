package com.quabenia.educationlibrary

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import unnamed.AuthRepository
import unnamed.BuildSettings
import unnamed.DeviceChangeRequired
import unnamed.ServiceLocator
import unnamed.SurveyAnswer
import unnamed.SurveyRepository

/**
 * What the tests of the main screens share: a fresh stand-in backend per test on one port per class
 * (fresh device limits), the requests it received, a signed-in MainActivity on a chosen tab.
 */
abstract class MainScreenTest {
    companion object {
        private var port = 0

        /** One port for the whole class, set before the app is created so its client is built on it. */
        @BeforeClass
        @JvmStatic
        fun pickPort() {
            StubServer.start().use { BuildSettings.apiBaseUrl = it.baseUrl; port = URI(it.baseUrl).port }
        }
    }

    protected lateinit var server: StubServer
    protected val requests = CopyOnWriteArrayList<RecordedRequest>()
    @Volatile private var draining = true
    protected val app get() = RuntimeEnvironment.getApplication() as EducationLibraryApplication

    @Before
    fun startServer() {
        server = StubServer.start(port = port)
        Thread { while (draining) server.takeRequest()?.let { requests += it } }.apply { isDaemon = true }.start()
    }

    /** The activities a test started; they are destroyed after it, so that no later night-mode change recreates them. */
    private val started = ArrayList<ActivityController<MainActivity>>()

    @After
    fun stopServer() {
        started.forEach { runCatching { it.pause().stop().destroy() } }
        draining = false
        server.close()
    }

    protected fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()

    protected fun signIn(phone: String = "9876543210", password: String = "Secret#123") = runBlocking {
        val auth = (app.generatedComponent() as ServiceLocator).provider59.get() as AuthRepository
        val change = runCatching { auth.login(phone, password) }.exceptionOrNull() as DeviceChangeRequired
        auth.verifyDevice(change.requestId, server.backend.codeSentTo(phone)!!)
    }

    /** Every course for a month: the survey answered and the free month claimed through the app. */
    protected fun freeMonth() {
        val surveys = (app.generatedComponent() as ServiceLocator).provider47.get() as SurveyRepository
        runBlocking {
            surveys.submitSurvey(arrayListOf(SurveyAnswer("s-1", listOf("o-10"), null)))
            surveys.claimFreeMonth()
        }
    }

    protected fun idleUntil(what: String, done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    protected fun openTab(tab: Int, phone: String = "9876543210", password: String = "Secret#123"): MainActivity {
        signIn(phone, password)
        val main = startMain()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = tab
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    protected fun MainActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

    protected fun sent(method: String, path: String) = requests.any { it.method == method && it.path!!.substringBefore('?').endsWith(path) }
}
