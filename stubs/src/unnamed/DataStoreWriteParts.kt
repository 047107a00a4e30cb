// Stands in for the write side of DataStore's DataStoreImpl, as ResumableTask cases 2 and 3 (the
// copies of its transform and updateData bodies) and ProgressCoroutine case 0 (its update
// collection) use it: a later DataStore than the 1.1.1 on the
// class path, whose update message carries a version-only state and whose sections are traced.
// In 1.1.1 the write actor (SimpleActor: queue, message count, scope) is private and the state
// classes are sealed, so none of these can be the library's own. The cached state is DataStore's
// real DataStoreInMemoryCache, reached through StoreImpl. Only the members those cases call are
// here, written from what they do with them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.RunOnce
import androidx.datastore.core.State as StoreState
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** A store that also takes updates, one at a time, through its [actor]. */
abstract class DataStoreCore(config: StoreConfig, cache: DataStoreInMemoryCache<Any?>) : StoreImpl(config, cache) {
    abstract val actor: StoreActor

    /** The store's first read and migrations, run once; collecting updates waits for it. */
    abstract val initializer: RunOnce

    /** Tells of writes to the file, by this process or another. */
    abstract val coordinator: InterProcessCoordinator

    /** Reads the file into the cache, under the file lock when [requireLock] is set. */
    abstract suspend fun readDataAndUpdateCache(requireLock: Boolean): StoreState<Any?>
}

/**
 * The store's write actor: queued messages are handed to [consumeMessage] in order, in [scope],
 * while [activeCount] counts those not yet handled.
 */
class StoreActor(
    @JvmField val scope: CoroutineScope,
    @JvmField val consumeMessage: suspend (Any?) -> Unit,
) {
    @JvmField
    val messageQueue: Channel<Any?> = Channel(Channel.UNLIMITED)

    @JvmField
    val activeCount = AtomicCounter()
}

class AtomicCounter {
    @JvmField
    val counter = AtomicInteger(0)
}

/** The last state an update saw, kept by its version only. */
class VersionedState(@JvmField val version: Int)

/** One update: [transform] applied by the actor, its result completing [ack]. */
class UpdateMessage(
    @JvmField val transform: Function2<Any?, Any?, Any?>?,
    @JvmField val ack: CompletableDeferred<Any?>,
    @JvmField val lastState: Any?,
    @JvmField val callerContext: CoroutineContext,
)

object Tracing {
    /**
     * Runs [block] as the section named [label] and returns what it returns, which may be the
     * suspension marker; no trace is recorded here.
     */
    @JvmStatic
    fun traced(label: String, cookie: Any?, block: suspend () -> Any?, completion: Continuation<Any?>): Any? =
        block.startCoroutineUninterceptedOrReturn(completion)
}
