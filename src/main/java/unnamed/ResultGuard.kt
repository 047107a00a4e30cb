/*
 * Wraps an upstream flow with a completion handler. Mode zero calls it with null on success, or
 * with the error before rethrowing it. Any other mode calls it only on upstream failure and does
 * not rethrow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.SafeCollector

class ResultGuard(
    private val upstream: Flow<Any?>,
    private val handler: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
    private val mode: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            // Runs the handler after the upstream finishes, with the failure if there was one.
            0.toByte() -> {
                try {
                    upstream.collect(collector)
                } catch (t: Throwable) {
                    // Any emit from the handler here throws the original error instead of reaching
                    // downstream.
                    ErrorRecovery.invokeHandler(ThrowingCollector(t), handler, t)
                    throw t
                }
                // SafeCollector checks the context of the handler's emits, and releaseIntercepted
                // runs even if the handler throws.
                val scope = SafeCollector(collector, currentCoroutineContext())
                try {
                    handler(scope, null)
                } finally {
                    scope.releaseIntercepted()
                }
            }
            // Runs the handler only when the upstream fails.
            else -> {
                // Null means the upstream completed normally, so the handler is skipped.
                val error = upstream.catchImpl(collector)
                    ?: return
                handler(collector, error)
            }
        }
    }
}
