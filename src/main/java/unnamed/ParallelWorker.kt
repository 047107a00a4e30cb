package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects `tasks[index]` into [channel]. The counter is decremented even on failure or
 * cancellation, and the worker that brings it to zero closes [channel].
 */
fun <Val> ParallelWorker(
    tasks: Array<out Flow<Val>>, index: Int, remaining: AtomicInteger,
    channel: SendChannel<IndexedValue<Val>>,
): suspend CoroutineScope.() -> Unit = {
    try {
        tasks[index].collect(IndexedEmitter(channel as SendChannel<IndexedValue<Any>>, index) as FlowCollector<Val>)
    } finally {
        // decrementAndGet is atomic, so exactly one worker sees zero and closes the channel once.
        if (remaining.decrementAndGet() == 0) channel.close()
    }
}
