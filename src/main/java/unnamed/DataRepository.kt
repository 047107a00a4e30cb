package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The focus session (one per app): start, pause, resume and end it. Every change is kept in the
 * private "focus_session" preferences, so a session survives the process; the foreground service
 * shows it while it is active. An ended session is recorded as a learning event.
 */
class DataRepository(
    private val clock: WallClock,
    preferences: TaggedDelegate,
    private val sessionRepository: SessionRepository,
    private val launcher: ContextLoaderFactory,
) {
    private val prefs = preferences.target as SharedPreferences

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutableState = MutableStateFlow(load())

    @JvmField
    val state: StateFlow<FocusState> = mutableState.asStateFlow()

    /** Starts a session of [minutes] and the foreground service that shows it. */
    fun start(minutes: Int, label: String?, courseId: String?) {
        if (mutableState.value.isActive || minutes <= 0) return
        save(
            FocusState(
                minutes = minutes,
                phase = FocusPhase.RUNNING,
                remainingSeconds = minutes * 60,
                label = label,
                courseId = courseId,
                endTimeMillis = clock.now() + minutes * 60_000L,
            )
        )
        launcher.startFocusService()
    }

    fun pause() {
        val current = mutableState.value
        if (current.phase != FocusPhase.RUNNING) return
        save(current.copy(phase = FocusPhase.PAUSED, remainingSeconds = secondsLeft(current), endTimeMillis = 0L))
    }

    fun resume() {
        val current = mutableState.value
        if (current.phase != FocusPhase.PAUSED) return
        save(current.copy(phase = FocusPhase.RUNNING, endTimeMillis = clock.now() + current.remainingSeconds * 1000L))
        launcher.startFocusService()
    }

    /**
     * Ends the session: the whole minutes studied count as done, e.g. 25 minutes with 600
     * seconds left gives 15, and a session with any done minutes is recorded.
     */
    fun end() {
        val current = mutableState.value
        if (!current.isActive) return
        val left = secondsLeft(current)
        val done = (current.minutes * 60 - left) / 60
        save(current.copy(phase = FocusPhase.DONE, remainingSeconds = left, doneMinutes = done, endTimeMillis = 0L))
        scope.launch {
            runCatching { sessionRepository.startFocusSession(done, current.label) }
        }
    }

    private fun secondsLeft(state: FocusState): Int =
        if (state.phase != FocusPhase.RUNNING) state.remainingSeconds
        else ((state.endTimeMillis - clock.now() + 999) / 1000).toInt().coerceIn(0, state.minutes * 60)

    private fun load(): FocusState {
        val phase = prefs.getString(KEY_PHASE, null)?.let { name -> FocusPhase.entries.firstOrNull { it.name == name } }
            ?: return FocusState()
        val minutes = prefs.getInt(KEY_MINUTES, FocusState.DEFAULT_MINUTES)
        return FocusState(
            minutes = minutes,
            phase = phase,
            remainingSeconds = prefs.getInt(KEY_REMAINING, minutes * 60),
            doneMinutes = prefs.getInt(KEY_DONE, 0),
            label = prefs.getString(KEY_LABEL, null),
            courseId = prefs.getString(KEY_COURSE, null),
            endTimeMillis = prefs.getLong(KEY_END, 0L),
        )
    }

    private fun save(state: FocusState) {
        prefs.edit()
            .putString(KEY_PHASE, state.phase.name)
            .putInt(KEY_MINUTES, state.minutes)
            .putInt(KEY_REMAINING, state.remainingSeconds)
            .putInt(KEY_DONE, state.doneMinutes)
            .putString(KEY_LABEL, state.label)
            .putString(KEY_COURSE, state.courseId)
            .putLong(KEY_END, state.endTimeMillis)
            .apply()
        mutableState.value = state
    }

    private companion object {
        const val KEY_PHASE = "phase"
        const val KEY_MINUTES = "minutes"
        const val KEY_REMAINING = "remaining_seconds"
        const val KEY_DONE = "done_minutes"
        const val KEY_LABEL = "label"
        const val KEY_COURSE = "course_id"
        const val KEY_END = "end_time"
    }
}
