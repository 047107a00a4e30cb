/*
 * Wraps an upstream flow and, on every collection, feeds its values through a FlowTransformer
 * built around the downstream collector. The transformer's integer argument depends on kind: kinds
 * 0 to 5 each select a distinct value, and every other kind selects 14.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectorAdapter(
    private val flow: Flow<Any?>,
    private val kind: Byte,
) : Flow<Any?> {
    // Each kind forwards the upstream values through its own mapping collector.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0.toByte() -> flow.collect(FlowTransformer(collector, 4))
            1.toByte() -> flow.collect(FlowTransformer(collector, 5))
            2.toByte() -> flow.collect(FlowTransformer(collector, 6))
            3.toByte() -> flow.collect(FlowTransformer(collector, 8))
            4.toByte() -> flow.collect(FlowTransformer(collector, 11))
            5.toByte() -> flow.collect(FlowTransformer(collector, 13))
            else -> flow.collect(FlowTransformer(collector, 14))
        }
    }
}
