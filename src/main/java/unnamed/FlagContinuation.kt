package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class FlagContinuation(
    private val delegate: suspend (Any?) -> Any?,
    private val kind: Byte,
) {
    suspend operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                val state = value as RequestState
                // Sets the flag on the state returned by the delegate.
                val result = delegate(state) as RequestState
                (result.status.value as AtomicBoolean).set(true)
                result
            }
            else -> {
                val request = value as Request
                delegate(request)
                // The delegate's result is discarded.
                Unit
            }
        }
    }
}
