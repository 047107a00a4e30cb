package unnamed

import kotlinx.coroutines.currentCoroutineContext

/**
 * Mode 0 runs the handler after every upstream run, with the failure or null. Any other mode runs
 * it only on failure.
 */
class ResultGuard(
    private val upstream: ValueStream,
    private val handler: suspend ValueCollector.(Throwable?) -> Unit,
    private val mode: Byte,
) : ValueStream {
    override suspend fun collect(collector: ValueCollector) {
        when (mode) {
            // Runs the handler after the upstream finishes, with the failure if there was one.
            0.toByte() -> {
                try {
                    upstream.collect(collector)
                } catch (t: Throwable) {
                    ErrorRecovery.invokeHandler(ErrorWrapper(t), handler, t)
                    // The original throwable is rethrown after the handler sees it, so failures
                    // still reach the caller.
                    throw t
                }
                val scope = CancellableScope(collector, currentCoroutineContext())
                try {
                    handler(scope, null)
                } finally {
                    // The scope is released even if the handler throws.
                    scope.release()
                }
            }
            // Runs the handler only when the upstream fails.
            else -> {
                // A null result means the upstream finished without failure, so the handler is
                // skipped.
                val error = HexUtil.collectCatching(upstream, collector)
                    ?: return
                handler(collector, error)
            }
        }
    }
}
