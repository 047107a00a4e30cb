// Stands in for kotlinx.coroutines 1.10's private invokeSafely (Emitters.kt), which runs an
// onCompletion action for a failed upstream and which ResultGuard's mode 0, the copy of
// onCompletion, calls. It is private there and so cannot be reached.
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object ErrorRecovery {
    /**
     * Runs [action] on [collector] with [cause]; an exception other than [cause] thrown by the
     * action carries [cause] as suppressed.
     */
    suspend fun invokeHandler(
        collector: FlowCollector<Any?>,
        action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
        cause: Throwable?,
    ) {
        try {
            collector.action(cause)
        } catch (e: Throwable) {
            if (cause !== null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
