/*
 * Wraps one source object as a Flow whose collection is chosen by a byte mode: modes 0 to 2
 * forward a source flow through a ForwardingCollector tagged with that mode, mode 3 combines an
 * array of flows and emits a list of their latest values, and any other mode runs a suspend block
 * against a SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class FlowWrapper(
    private val source: Any?,
    private val mode: Byte
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode.toInt()) {
            0 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 0))
            1 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 1))
            2 -> (source as Flow<Any?>).collect(ForwardingCollector(collector, 2))
            3 -> {
                val flows = source as Array<Flow<Any?>>
                val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit = { values -> emit(values.toList()) }
                collector.combineInternal(
                    flows,
                    { arrayOfNulls<Any?>(flows.size) },
                    transform
                )
            }
            else -> {
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    (source as suspend (Any?) -> Any?)(safeCollector)
                } finally {
                    // Release sits in finally so the SafeCollector's intercepted continuation is
                    // released even when the block throws.
                    safeCollector.releaseIntercepted()
                }
            }
        }
    }
}
