package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits a fixed value, chosen by [kind], into the given flow.
 */
class DispatchLambda(private val kind: Byte) {

    suspend operator fun invoke(flow: FlowCollector<Any?>) {
        // Any other kind, including 0, emits LoadingState.
        when (kind.toInt()) {
            1 -> flow.emit(null)
            3, 5 -> flow.emit(Defaults.DEFAULT)
            else -> flow.emit(LoadingState)
        }
    }
}
