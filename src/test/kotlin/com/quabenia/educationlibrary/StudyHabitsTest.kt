package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.quabenia.educationlibrary.databinding.FocusPanelBinding
import com.quabenia.educationlibrary.presentation.focus.FocusFragment
import com.quabenia.educationlibrary.presentation.focus.session.FocusService
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.plan.PlanFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import unnamed.FocusBinding
import kotlinx.coroutines.runBlocking
import unnamed.ErrorReporter
import unnamed.ServiceLocator

/** Issue 12: focus sessions with the timer service, presence, learning events, the study plan. */
@RunWith(RobolectricTestRunner::class)
class StudyHabitsTest : MainScreenTest() {
    private fun focusFrom(main: MainActivity): FocusFragment {
        assertTrue(main.screen() is PlanFragment)
        main.findViewById<View>(R.id.sutra_info)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main.screen() as FocusFragment
    }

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
        val main = openTab(R.id.planFragment)
        val focus = focusFrom(main)
        focus.panel.primaryButton.performClick()
        // A minute of the session goes by (the session counts whole minutes on the wall clock).
        repeat(310) {
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        focus.panel.secondaryButton.performClick()
        idleUntil("events upload") { sent("POST", "events") }
        // Back on the plan, today's card counts the minute (the change bus reloads it).
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil("today's minute") { main.findViewById<TextView>(R.id.minutes_text)?.text?.toString() == main.getString(R.string.today_minutes, 1) }
    }

    /** J24: the plan tab shows today's goal card and the plan. */
    @Test
    fun planTabShowsTodaysGoal() {
        val main = openTab(R.id.planFragment)
        idleUntil("today card") { main.findViewById<TextView>(R.id.minutes_text)?.text?.isNotEmpty() == true }
    }

    /** J24: tapping today's card offers the served goal choices; the one picked is saved to the student's account. */
    @Test
    fun dailyGoalIsChangedFromTodaysCard() {
        server.backend.config = server.backend.config.copy(goalChoicesMinutes = listOf(20, 40, 80))
        runBlocking { ((app.generatedComponent() as ServiceLocator).provider42.get() as ErrorReporter).refreshConfig() }
        val main = openTab(R.id.planFragment)
        val card = main.findViewById<View>(R.id.today_card)!!
        idleUntil("today card") { card.isShown }
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.goal_option, 80), dialog.listView.adapter.getItem(2).toString())
        dialog.listView.performItemClick(null, 2, 0)
        // The stand-in server keeps no daily goal, so only the request is checked.
        idleUntil("goal saved") { sent("PATCH", "me") }
    }
}
