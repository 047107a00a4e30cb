package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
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
import stubs.server.StubServer
import unnamed.BuildSettings
import unnamed.OtpAuthRepository
import unnamed.ReminderApi
import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyAnswerDto
import unnamed.ServiceLocator

/** Home, My courses and Course detail (jobs J11–J13), signed in as Asha on the main screen. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            BuildSettings.apiBaseUrl = server.baseUrl
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as EducationLibraryApplication

    @Before
    fun signIn() = signIn("9876543210")

    private fun signIn(phone: String) {
        // Each test is a new device: the texted-code sign-in binds no device, so no device change is spent.
        val auth = (app.generatedComponent() as ServiceLocator).provider3.get() as OtpAuthRepository
        runBlocking {
            auth.requestOtp(phone)
            auth.verifyOtp(phone, server.backend.codeSentTo(phone)!!)
        }
    }

    /** Moves the main looper until [done] holds (at most 10 s). */
    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("No view shows \"$text\": ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else if (view is TextView && view.text.toString() == text && view.isShown) view else null

    private fun shows(main: MainActivity, text: String) = texts(main.window.decorView).contains(text)

    /** Main on Home, then the course [title] tapped on Home: its detail screen once its rows show [row]. */
    private fun openCourse(title: String, row: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shows(main, title) }
        tap(main.window.decorView, title)
        idleUntil { shows(main, row) }
        return main
    }

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()

    @Test
    fun homeGreetsByTimeOfDayAndListsTheCourseGroups() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shows(main, "School subjects") }
        val greetings = listOf(R.string.greeting_morning, R.string.greeting_afternoon, R.string.greeting_evening).map { main.getString(it) }
        assertTrue(main.findViewById<TextView>(R.id.greeting)!!.text.toString() in greetings)
        assertTrue(shows(main, "Class 10 Mathematics") && shows(main, "Class 10 Science"))
    }

    @Test
    fun myCoursesWithoutSubscriptionsLeadsBackToHome() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        nav.selectedItemId = R.id.myCoursesFragment
        idleUntil { main.findViewById<View>(R.id.empty_view)?.isShown == true }
        assertTrue(main.findViewById<View>(R.id.empty_view)!!.isShown)
        main.findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, nav.selectedItemId)
    }

    /** Ravi (not Asha, whose courses stay locked here) takes the survey's free month: both courses are his. */
    @Test
    fun myCoursesListsTheSubscribedCourses() {
        signIn("9123456780")
        val api = (app.generatedComponent() as ServiceLocator).provider48.get() as ReminderApi
        runBlocking {
            api.submitSurvey(SubmitSurveyDto(listOf(SurveyAnswerDto("s-1", listOf("o-10")))))
            api.claimFreeMonth()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.myCoursesFragment
        idleUntil { main.findViewById<View>(R.id.count_text)?.isShown == true }
        assertEquals(main.resources.getQuantityString(R.plurals.my_courses_count, 2, 2),
            main.findViewById<TextView>(R.id.count_text)!!.text.toString())
        val list = main.findViewById<ViewGroup>(R.id.course_list)!!
        assertTrue(texts(list).containsAll(listOf("Class 10 Mathematics", "Class 10 Science")))
    }

    @Test
    fun courseDetailOffersPaymentForALockedRow() {
        val main = openCourse("Class 10 Mathematics", "\uD83D\uDD12 Quadratic equations")
        tap(main.window.decorView, "\uD83D\uDD12 Quadratic equations")
        idleUntil { shows(main, main.getString(R.string.locked_message)) }
        assertTrue(shows(main, main.getString(R.string.locked_message)))
    }

    @Test
    fun courseDetailOpensAFreePreviewVideoInThePlayer() {
        val main = openCourse("Class 10 Mathematics", "Linear equations")
        tap(main.window.decorView, "Linear equations")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        assertEquals("api:video:c-math/v-1", intent.getStringExtra("url"))
        assertEquals("Linear equations", intent.getStringExtra("title"))
    }

    /** The server grants downloads of a subscribed course only; the refusal is shown on the screen. */
    @Test
    fun downloadOfAnUnsubscribedCourseIsRefused() {
        val main = openCourse("Class 10 Mathematics", "Linear equations")
        val row = find(main.window.decorView, "Linear equations")!!.parent as ViewGroup
        row.getChildAt(1).performClick()
        idleUntil { shows(main, "Subscribe to download.") }
        assertTrue(shows(main, "Subscribe to download."))
        assertTrue(main.filesDir.resolve("downloads").listFiles().isNullOrEmpty())
    }
}
