package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * The focus screen (args courseId, courseTitle): picks the minutes, starts, pauses, resumes and
 * ends the one focus session the app keeps ([DataRepository]). While the session runs the state
 * counts down every 250 ms from its end time, and the session is ended when the time is up.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FocusViewModel(
    savedStateHandle: SavedStateHandle,
    private val session: DataRepository,
) : ViewModel() {

    private val courseId: String? = savedStateHandle["courseId"]
    private val courseTitle: String? = savedStateHandle["courseTitle"]

    private val selectedMinutes = MutableStateFlow(FocusState.DEFAULT_MINUTES)

    /** A session that ended before this screen opened, or whose end was acknowledged, shows as idle. */
    private val doneSeen = MutableStateFlow(session.state.value.phase == FocusPhase.DONE)

    private val ticking = session.state.flatMapLatest { state ->
        if (state.phase != FocusPhase.RUNNING) {
            flowOf(state)
        } else {
            flow {
                while (true) {
                    val left = ((state.endTimeMillis - System.currentTimeMillis() + 999) / 1000)
                        .toInt().coerceIn(0, state.minutes * 60)
                    emit(state.copy(remainingSeconds = left))
                    if (left == 0) {
                        session.end()
                        break
                    }
                    delay(250L)
                }
            }
        }
    }

    @JvmField
    val uiState: StateFlow<FocusState> = combine(ticking, selectedMinutes, doneSeen) { state, minutes, seen ->
        if (state.phase == FocusPhase.IDLE || (state.phase == FocusPhase.DONE && seen)) {
            FocusState(minutes = minutes, label = courseTitle, courseId = courseId)
        } else {
            state
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FocusState(minutes = selectedMinutes.value, label = courseTitle, courseId = courseId))

    /** The length picked on the chips; it applies to the next start. */
    fun selectMinutes(minutes: Int) {
        selectedMinutes.value = minutes
    }

    fun start() {
        doneSeen.value = false
        session.start(selectedMinutes.value, courseTitle, courseId)
    }

    fun pause() {
        session.pause()
    }

    fun resume() {
        session.resume()
    }

    fun finish() {
        doneSeen.value = false
        session.end()
    }

    /** The "done" card was closed: the next state shown is a new idle session. */
    fun dismissDone() {
        doneSeen.value = true
    }
}
