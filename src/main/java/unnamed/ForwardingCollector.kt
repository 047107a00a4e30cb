package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every value of a FlowWrapper's source on to the downstream collector unchanged; [mode]
 * is the FlowWrapper mode it collects for.
 */
class ForwardingCollector(
    private val downstream: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
