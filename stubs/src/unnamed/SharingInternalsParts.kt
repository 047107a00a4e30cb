// Stands in for kotlinx.coroutines (1.10) internals that the flow copies in `unnamed` call and that
// are private or internal there: ChannelFlowTransformLatest's transform and the block it launches
// per value (SeedFlowCollector case 0), and SharingStarted.WhileSubscribed's class with its stop
// timeout (WhileSubscribedCommandLambda, SuspendTask case 5). Only the members the copies call are here.
@file:OptIn(ExperimentalCoroutinesApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

/** A flow that runs [transform] on each value, cancelling the run for the value before. */
class LatestFlow(@JvmField val transform: suspend FlowCollector<Any?>.(Any?) -> Unit)

/** The run of [flow]'s transform for one [value], emitting to [downstream]. */
class LatestTask(
    private val flow: LatestFlow,
    private val downstream: FlowCollector<Any?>,
    private val value: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.transform(downstream, value)
    }
}

/**
 * Shares while there are subscribers: sharing stops [stopTimeout] ms after the last one leaves,
 * and the replay cache is kept until it is reset.
 */
class StartedWhileSubscribed(@JvmField val stopTimeout: Long) : SharingStarted {
    @Suppress("UNCHECKED_CAST")
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        subscriptionCount
            .transformLatest(WhileSubscribedCommandLambda(this, null) as suspend FlowCollector<SharingCommand>.(Int) -> Unit)
            .dropWhile { it != SharingCommand.START }
            .distinctUntilChanged()
}
