/*
 * Forwards each value a flow emits into a shared channel, tagged with this collector's fixed index
 * so the receiver can tell which source produced it.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class IndexedEmitter(private val channel: SendChannel<IndexedValue<Any>>, private val index: Int) :
    FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        channel.send(
            IndexedValue(
                index,
                value
            )
        )
        // Let the other collectors run before emitting again
        yield()
    }
}
