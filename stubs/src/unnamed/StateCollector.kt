// Stands in for the collector of kotlinx.coroutines' Flow.dropWhile (an anonymous class there),
// through which FlowGuard's mode 1 (SupervisedFlow.kt) collects its upstream: values are dropped
// while the block answers true; from its first false on, every value is passed on, [matched]
// remembering that for the one collection.
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class StateCollector<T>(
    private val matched: Ref.BooleanRef,
    private val collector: FlowCollector<T>,
    private val block: suspend (Any?) -> Any?
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (matched.element) {
            collector.emit(value)
        } else if (!(block(value) as Boolean)) {
            matched.element = true
            collector.emit(value)
        }
    }
}
