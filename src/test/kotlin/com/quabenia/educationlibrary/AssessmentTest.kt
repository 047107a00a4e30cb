package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import com.quabenia.educationlibrary.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Taking an assessment from the course detail and seeing its result. */
@RunWith(RobolectricTestRunner::class)
class AssessmentTest : MainScreenTest() {

    /** Each test signs Asha in on a fresh backend (every sign-in binds a new device, and devices are counted). */
    @Before
    fun signInAsAsha() {
        signIn()
    }

    /** Moves the main looper (and the wall clock) until [found] gives a value, at most [seconds]. */
    private fun <T> waitFor(seconds: Int = 10, found: () -> T?): T? {
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            found()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The first view under [root] showing exactly [text]. */
    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun courseDetail(courseId: String): Pair<MainActivity, NavController> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        nav.navigate(R.id.courseDetailFragment, bundleOf("courseId" to courseId))
        return main to nav
    }

    /** The row of [title] on the course detail, pressed where the app listens for it. */
    private fun pressRow(main: MainActivity, title: String) {
        val row = waitFor { main.findViewById<RecyclerView>(R.id.content_list)?.let { viewWithText(it, title) } }
        assertNotNull("the row $title on the course detail", row)
        var clickable: View = row!!
        while (!clickable.hasOnClickListeners() && clickable.parent is View) clickable = clickable.parent as View
        clickable.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun subscribedStudentTakesTheTestFromCourseDetailAndSeesTheResult() {
        freeMonth()
        val (main, nav) = courseDetail("c-sci")
        pressRow(main, "Light test")
        val question = waitFor { main.findViewById<TextView>(R.id.question_text)?.takeIf { it.text.isNotEmpty() } }
        assertEquals(R.id.assessmentFragment, nav.currentDestination?.id)
        assertEquals("The angle of incidence equals the angle of ...", question!!.text.toString())
        // A timed test shows its clock and no per-question check: the last question submits.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.timer_label)!!.visibility)
        main.findViewById<RadioGroup>(R.id.option_group)!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val action = main.findViewById<TextView>(R.id.next_button)!!
        assertEquals(app.getString(R.string.submit), action.text.toString())
        action.performClick()
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.assessmentResultFragment } }
        assertEquals(R.id.assessmentResultFragment, nav.currentDestination?.id)
        assertNotNull(waitFor { main.findViewById<RecyclerView>(R.id.result_list)?.let { viewWithText(it, app.getString(R.string.result_score, 1, 1)) } })
        // Continue leaves the result for the course detail: the finished test is off the back stack.
        main.findViewById<View>(R.id.continue_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.courseDetailFragment, nav.currentDestination?.id)
    }

    /** A quiz checks each answer before moving on: a wrong choice shows the right answer and its explanation. */
    @Test
    fun aQuizChecksTheAnswerBeforeTheNextQuestion() {
        val (main, _) = courseDetail("c-math")
        pressRow(main, "Algebra quiz")
        waitFor { main.findViewById<TextView>(R.id.question_text)?.takeIf { it.text.isNotEmpty() } }
        // Once the questions are in, no spinner stays over them.
        assertEquals(View.GONE, main.findViewById<View>(R.id.loading_view)!!.visibility)
        val action = main.findViewById<TextView>(R.id.next_button)!!
        main.findViewById<RadioGroup>(R.id.option_group)!!.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.check_answer), action.text.toString())
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.wrong_feedback, "2", "2x = 4, so x = 2."), main.findViewById<TextView>(R.id.feedback_text)!!.text.toString())
        assertEquals(app.getString(R.string.next), action.text.toString())
    }

    @Test
    fun aTestWhoseTimeRunsOutIsSubmittedWithTheAnswersGiven() {
        freeMonth()
        val (main, nav) = courseDetail("c-sci")
        pressRow(main, "Light test")
        waitFor { main.findViewById<TextView>(R.id.question_text)?.takeIf { it.text.isNotEmpty() } }
        // The 20 minutes of the test pass with no answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(21))
        waitFor { nav.currentDestination?.id?.takeIf { it == R.id.assessmentResultFragment } }
        assertEquals(R.id.assessmentResultFragment, nav.currentDestination?.id)
        assertNotNull(waitFor { main.findViewById<RecyclerView>(R.id.result_list)?.let { viewWithText(it, app.getString(R.string.result_score, 0, 1)) } })
    }

    @Test
    fun aLockedTestAsksToPayInsteadOfStarting() {
        val (main, nav) = courseDetail("c-sci")
        // A locked row carries a lock before its title.
        pressRow(main, "\uD83D\uDD12 Light test")
        waitFor { main.window.decorView.let { viewWithText(it, app.getString(R.string.locked_message)) } }
        assertEquals(R.id.courseDetailFragment, nav.currentDestination?.id)
        assertNotNull(viewWithText(main.window.decorView, app.getString(R.string.locked_message)))
    }
}
