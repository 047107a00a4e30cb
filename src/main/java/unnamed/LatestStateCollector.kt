package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector the presence job (ContinuationLambda case 0) puts before its action: it keeps
 * the last state it was given in [latest], then hands that state to [action].
 */
class LatestStateCollector(
    private val latest: Ref.ObjectRef<Any?>,
    private val action: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        latest.element = value
        action.emit(value)
    }
}
