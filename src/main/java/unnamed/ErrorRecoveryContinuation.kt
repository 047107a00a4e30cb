package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorRecoveryContinuation {
    suspend fun emitFailure(flowCollector: FlowCollector<Any?>, error: Throwable) {
        // The error is wrapped as a failed Result inside UiStateError before it is emitted.
        flowCollector.emit(UiStateError(Result.Companion.failure<Any?>(error)))
    }

    suspend fun emitCombined(flowCollector: FlowCollector<Any?>, values: Array<Pair<Any?, Any?>>) {
        flowCollector.emit(values.toList())
    }
}
