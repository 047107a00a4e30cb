/*
 * Exercises Home, My courses and Course detail on MainActivity, each test starting signed in
 * through CourseScreenTest's @Before. The tests poll with idleUntil, read screen text with shows,
 * texts and find, and tap rows by their visible title. One test claims a free month through
 * SurveyApi so that My courses has entries, and the others check the screens for an unsubscribed
 * student. Those cover the empty state, a locked row's payment message, launching the video player
 * and a refused download.
 */
package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SurveyApi
import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyAnswerDto
import unnamed.ServiceLocator

/** Home, My courses and Course detail (jobs J11–J13), signed in as Asha on the main screen. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest : CourseScreenTest() {
    @Test
    fun homeGreetsByTimeOfDayAndListsTheCourseGroups() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits for the group title because the catalogue loads asynchronously after
        // setup.
        idleUntil { shows(main, "School subjects") }
        // Any of the three greetings passes, since the test does not fix the time of day.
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
        // The empty state's action button should switch the bottom nav back to Home.
        main.findViewById<View>(R.id.action_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, nav.selectedItemId)
    }

    /** Ravi (not Asha, whose courses stay locked here) takes the survey's free month: both courses are his. */
    @Test
    fun myCoursesListsTheSubscribedCourses() {
        // A second student signs in over the session that @Before created.
        signIn("9123456780")
        val api = (app.generatedComponent() as ServiceLocator).provider48.get() as SurveyApi
        runBlocking {
            // The survey is submitted before the claim, with one answer, for question "s-1" and
            // option "o-10".
            api.submitSurvey(SubmitSurveyDto(listOf(SurveyAnswerDto("s-1", listOf("o-10")))))
            api.claimFreeMonth()
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.myCoursesFragment
        idleUntil { main.findViewById<View>(R.id.count_text)?.isShown == true }
        // getQuantityString with quantity 2 and format argument 2 picks the plural form for two
        // courses.
        assertEquals(main.resources.getQuantityString(R.plurals.my_courses_count, 2, 2),
            main.findViewById<TextView>(R.id.count_text)!!.text.toString())
        val list = main.findViewById<ViewGroup>(R.id.course_list)!!
        // containsAll ignores order and any other texts in the list.
        assertTrue(texts(list).containsAll(listOf("Class 10 Mathematics", "Class 10 Science")))
    }

    @Test
    fun courseDetailOffersPaymentForALockedRow() {
        // A locked row's title carries the lock prefix, so the exact text including it is what
        // gets matched.
        val main = openCourse("Class 10 Mathematics", "\uD83D\uDD12 Quadratic equations")
        // Tapping the locked row should show locked_message instead of opening the content.
        tap(main.window.decorView, "\uD83D\uDD12 Quadratic equations")
        idleUntil { shows(main, main.getString(R.string.locked_message)) }
        assertTrue(shows(main, main.getString(R.string.locked_message)))
        // The quiz's row carries its meta line: a quiz, free to preview.
        assertTrue(shows(main, main.getString(R.string.free_preview_meta, main.getString(R.string.quiz_meta))))
    }

    @Test
    fun courseDetailOpensAFreePreviewVideoInThePlayer() {
        val main = openCourse("Class 10 Mathematics", "Linear equations")
        tap(main.window.decorView, "Linear equations")
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component?.className)
        // The expected url combines the course id and the video id.
        assertEquals("api:video:c-math/v-1", intent.getStringExtra("url"))
        assertEquals("Linear equations", intent.getStringExtra("title"))
    }

    /** The server grants downloads of a subscribed course only; the refusal is shown on the screen. */
    @Test
    fun downloadOfAnUnsubscribedCourseIsRefused() {
        val main = openCourse("Class 10 Mathematics", "Linear equations")
        // The title's parent is taken as the row, and its child at index 1 is pressed by position,
        // so the row layout's child order matters here.
        val row = find(main.window.decorView, "Linear equations")!!.parent as ViewGroup
        row.getChildAt(1).performClick()
        idleUntil { shows(main, "Subscribe to download.") }
        assertTrue(shows(main, "Subscribe to download."))
        // listFiles returns null when the downloads directory does not exist, and isNullOrEmpty
        // covers both an absent and an empty directory.
        assertTrue(main.filesDir.resolve("downloads").listFiles().isNullOrEmpty())
    }
}
