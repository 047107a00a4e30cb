/*
 * Acts as a flow catch handler that turns a thrown error into one UiStateError emission holding a
 * failed Result, and also offers a helper that emits an array of pairs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4 is a catch handler (RefreshCoordinator's refreshStateFlow): the failure is emitted with
 * [emitFailure].
 */
internal class ErrorRecoveryContinuation(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Any?>, error: Throwable) {
        // Any kind other than 4 throws IllegalArgumentException before anything is emitted.
        require(kind == 4.toByte()) { "Unknown kind $kind" }
        emitFailure(flowCollector, error)
    }

    suspend fun emitFailure(flowCollector: FlowCollector<Any?>, error: Throwable) {
        flowCollector.emit(UiStateError(Result.Companion.failure<Any?>(error)))
    }

    /**
     * Emits all the pairs as one List in array order, not one element at a time.
     */
    suspend fun emitCombined(flowCollector: FlowCollector<Any?>, values: Array<Pair<Any?, Any?>>) {
        flowCollector.emit(values.toList())
    }
}
