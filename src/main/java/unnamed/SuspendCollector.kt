/*
 * Acts as a flow collector whose reaction to each value depends on caseIndex. It either reloads a
 * ContentLoader when no load is running, forwards the value to a suspend function, captures one
 * value and aborts the flow, or starts and stops a FocusPresence tracker by phase.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SuspendCollector(
    val delegate: Any?,
    val caseIndex: Byte
) : FlowCollector<Any?> {

    suspend fun loadWhenIdle() {
        val loader = delegate as ContentLoader
        // Reload only when the previous load has already finished.
        if (loader.loadJob.isCompleted) {
            loader.load(true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex.toInt()) {
            0 -> loadWhenIdle()
            1 -> (delegate as suspend (Any?) -> Any?).invoke(value)
            2 -> {
                (delegate as Ref.ObjectRef<Any?>).element = value
                // Thrown on the first value, right after storing it in the ref, so collection ends
                // there.
                throw AbortFlowException(this)
            }

            else -> {
                val state = value as FocusState
                val presence = delegate as FocusPresence
                if (state.phase == FocusPhase.RUNNING) {
                    presence.tracker.start(state.startedAt, state.duration)
                } else {
                    presence.tracker.stop()
                }
            }
        }
    }
}
