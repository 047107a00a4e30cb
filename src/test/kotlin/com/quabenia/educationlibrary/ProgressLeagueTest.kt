package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quabenia.educationlibrary.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import android.widget.LinearLayout
import kotlinx.coroutines.runBlocking
import unnamed.EventSink
import unnamed.EventType
import unnamed.LearningEvent
import unnamed.ServiceLocator

/** Issue 13: the student's progress on the profile, the league of the student's library and joining a library. */
@RunWith(RobolectricTestRunner::class)
class ProgressLeagueTest : MainScreenTest() {
    /** J25: the profile shows the progress the backend counts from the student's events; a course chip narrows the summary to it. */
    @Test
    fun profileShowsProgressAndNarrowsToACourse() {
        val main = openTab(R.id.homeFragment)
        runBlocking {
            ((app.generatedComponent() as ServiceLocator).provider17.get() as EventSink)
                .record("u-1", LearningEvent("c-math", "v-1", EventType.VIDEO_WATCHED, System.currentTimeMillis(), 5))
        }
        main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.profileFragment
        idleUntil("course rows") { main.findViewById<LinearLayout>(R.id.course_progress_items)?.childCount == 1 }
        assertEquals("25%", main.findViewById<TextView>(R.id.overall_percent)!!.text.toString())
        val summary = main.findViewById<TextView>(R.id.selection_summary)!!
        assertEquals(main.getString(R.string.selection_all, 25), summary.text.toString())
        val chips = main.findViewById<ChipGroup>(R.id.course_filter)!!
        chips.getChildAt(1).performClick()
        idleUntil("one course chosen") { summary.text.toString() == main.getString(R.string.selection_single, "Class 10 Mathematics", 25) }
    }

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
