package unnamed

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether a [TimerState] is counting. */
enum class TimerStatus { STOPPED, RUNNING }

/**
 * A stopwatch reading: [elapsed] milliseconds counted so far, as of the moment [update] last
 * stamped it.
 */
class TimerState(@JvmField val status: TimerStatus, @JvmField var elapsed: Long) {
    @JvmField
    var stampedAt: Long = SystemClock.elapsedRealtime()

    /** Marks [elapsed] as read now, so the clock counts on from here. */
    fun update() {
        stampedAt = SystemClock.elapsedRealtime()
    }
}

/** Moves a timer on by the time since its last stamp. */
class TimerClock {
    fun advance(state: TimerState): TimerState {
        val now = SystemClock.elapsedRealtime()
        val next = TimerState(state.status, state.elapsed + (now - state.stampedAt))
        next.stampedAt = now
        return next
    }
}

/** Holds a [TimerState]; SuspendContinuation3 case 8 advances it every 250 ms while it is RUNNING. */
class TimerViewModel : ViewModel() {
    @JvmField
    val clock = TimerClock()

    private val mutableState = MutableStateFlow(TimerState(TimerStatus.STOPPED, 0L))

    @JvmField
    val state: StateFlow<TimerState> = mutableState

    fun setState(state: TimerState) {
        mutableState.value = state
    }
}
