// Stands in for DataStore 1.1.1's DataStoreImpl, whose state read (readState) and collector
// count are private and so cannot be reached from SuspendTaskRunner case 0, the copy of its data
// flow. The states themselves are DataStore's real ones (Data, UnInitialized, ReadException,
// Final) and the cache is its real DataStoreInMemoryCache. Only the members that case calls are
// here, written from what it does with them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.State as StoreState
import kotlinx.coroutines.CoroutineScope

/** The setting a store runs under: the scope its work belongs to. */
class StoreConfig(@JvmField val scope: CoroutineScope)

abstract class StoreImpl(
    @JvmField val config: StoreConfig,
    /** Holds the latest state; its flow tells of every change. */
    @JvmField val cache: DataStoreInMemoryCache<Any?>
) {
    /** Reads the current state, taking the store's lock first when [lock] is not null. */
    abstract suspend fun readState(lock: Any?): StoreState<Any?>

    /** Counts one more collector of the data flow. */
    abstract suspend fun incrementCollector()

    /** Counts one collector fewer. */
    abstract fun decrementCollector()
}

/**
 * DataStoreImpl's InitDataStore, the store's initializer, run once (SuspendContinuation3 case 4
 * is the traced body of its doRun).
 */
abstract class InitDataStore {
    /** Reads [store]'s file, runs the init tasks (migrations) on it and puts the data in its cache. */
    abstract suspend fun initialize(store: DataStoreCore)
}
