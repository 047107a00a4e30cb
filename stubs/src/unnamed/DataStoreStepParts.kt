// Stands in for the DataStore and Room internals that the copies DataStoreReader,
// DataStoreReadCoroutine, DataStoreWriter, DataStoreUpdater, StepProcessor and
// ConditionalBlockRunner reach: DataStore's internal Data (here ReadResult), the file read, write
// and transform steps of DataStoreImpl and their traced sections (a later DataStore than the 1.1.1
// on the class path) and the pieces of Room 2.7.0's internalPerform block. Internal library state
// is reached only through abstract members, since the Kotlin IR backend crashes on expressions of
// internal library types.
// Only the members those copies call are here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.WriteScope
import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import androidx.room.TransactionScope
import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * DataStore's Data state: the [value] read, its [hash] taken at read time (to catch a value
 * mutated in place) and the file [version] it was read at.
 */
class ReadResult(@JvmField val hash: Int, @JvmField val version: Int, @JvmField val value: Any?)

/**
 * Runs [block] as the section named [label] and returns what it returns; no trace is recorded
 * here (the suspending form of [Tracing.traced]).
 */
suspend fun traced(label: String, cookie: Any?, block: suspend () -> Any?): Any? = block()

/** A store that reads its file itself (DataStoreImpl's readDataOrHandleCorruption side). */
abstract class FileDataStore {
    /** Tells of writes by other processes and holds the file lock. */
    abstract fun coordinator(): InterProcessCoordinator

    /** Reads the file, or gives the default value when there is none. */
    abstract suspend fun readDataFromFileOrDefault(): Any?
}

/** Runs [block] under the file lock if it can be taken now; [block] learns whether it was. */
suspend fun <T> InterProcessCoordinator.withReadLock(block: suspend (Boolean) -> T): T = tryLock(block)

/** The traced body of readDataFromFileOrDefault: reads [store]'s file. */
class ReadFromFileBlock(
    private val store: FileDataStore,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend () -> Any? {
    constructor(store: FileDataStore, kind: Int) : this(store, null, kind)

    override suspend fun invoke(): Any? = store.readDataFromFileOrDefault()
}

/**
 * Reads [store]'s file while the file lock is tried: the data with its hash and the version that
 * [version] gives for whether the lock was taken.
 */
class LockedReadBlock(
    private val store: FileDataStore,
    private val version: suspend (Boolean) -> Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Boolean) -> ReadResult {
    override suspend fun invoke(locked: Boolean): ReadResult {
        val data = traced("DataStore.readDataFromFileOrDefault", null, ReadFromFileBlock(store, null, 1))
        return ReadResult(data?.hashCode() ?: 0, version(locked), data)
    }
}

/** A store whose writes bump the file version and may update the cached data. */
abstract class WritingStore(config: StoreConfig, cache: DataStoreInMemoryCache<Any?>) : StoreImpl(config, cache) {
    /** Tells of writes to the file and counts its versions. */
    abstract val coordinator: InterProcessCoordinator

    /** Puts [value], written at [version], in the cache as the current data. */
    abstract fun updateCache(value: Any?, version: Int)
}

/**
 * The traced body of writeData: takes the next file version into [newVersion], writes [value]
 * through [scope], and caches it when [updateCache] is set.
 */
class WriteDataBlock(
    private val newVersion: Ref.IntRef,
    private val store: WritingStore,
    private val scope: WriteScope<Any?>,
    private val value: Any?,
    private val updateCache: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        newVersion.element = store.coordinator.incrementAndGetVersion()
        scope.writeData(value)
        if (updateCache) {
            store.updateCache(value, newVersion.element)
        }
        return Unit
    }
}

/**
 * A store as its transform-and-write step sees it: reads with or without the write lock and
 * writes; [read] and [write] take their caller's continuation, as the step's state machine calls
 * them.
 */
abstract class StoreEngine {
    /** Reads the file into a [ReadResult]; [hasWriteFileLock] tells that the caller holds the lock. */
    abstract suspend fun readDataOrHandleCorruption(hasWriteFileLock: Boolean): ReadResult

    /** Writes [newData], caching it when [updateCache] is set; gives the new version. */
    abstract suspend fun writeData(newData: Any?, updateCache: Boolean): Int

    fun read(hasWriteFileLock: Boolean, block: suspend (Boolean) -> ReadResult, completion: Continuation<Any?>): Any? =
        (suspend { block(hasWriteFileLock) }).startCoroutineUninterceptedOrReturn(completion)

    fun write(value: Any?, updateCache: Boolean, completion: Continuation<Any?>): Any? =
        (suspend { writeData(value, updateCache) }).startCoroutineUninterceptedOrReturn(completion)
}

/** The read of the transform step: [store]'s data, read as the lock allows. */
class ReadTask(
    private val store: StoreEngine,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (Boolean) -> ReadResult {
    override suspend fun invoke(hasWriteFileLock: Boolean): ReadResult = store.readDataOrHandleCorruption(hasWriteFileLock)
}

/** The scope the transform runs in. */
typealias TransformScope = CoroutineScope

/** Applies the caller's [transform] to [current]'s value, in the caller's context. */
class TransformTask(
    @Suppress("UNUSED_PARAMETER") store: StoreEngine,
    @Suppress("UNUSED_PARAMETER") scope: TransformScope?,
    private val transform: Function2<Any?, Any?, Any?>,
    private val current: ReadResult,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (transform as suspend (Any?) -> Any?)(current.value)
}

/**
 * The trigger sync's ADD step (StepProcessor): installs table [tableId]'s triggers on
 * [connection], resuming [completion] if that suspends.
 */
fun CacheOwner.execute(connection: PooledConnection, tableId: Int, completion: Continuation<Any?>): Any? =
    (suspend { startTrackingTable(connection, tableId) }).startCoroutineUninterceptedOrReturn(completion)

/** The trigger sync's REMOVE step (StepProcessor): drops table [tableId]'s triggers. */
fun CacheOwner.verify(connection: PooledConnection, tableId: Int, completion: Continuation<Any?>): Any? =
    (suspend { stopTrackingTable(connection, tableId) }).startCoroutineUninterceptedOrReturn(completion)

/** The database as Room's internalPerform block reaches it: its invalidation tracker's parts. */
abstract class TrackedDatabase {
    abstract fun tracker(): TrackerParts
}

/**
 * Room's InvalidationTracker, whose parts are private: [owner] the database's close barrier,
 * [stepOwner] the trigger-based tracker, [callback] run when a refresh completes.
 */
class TrackerParts(
    @JvmField val owner: TrackerOwner,
    @JvmField val stepOwner: TrackerCore,
    @JvmField val callback: () -> Unit,
)

class TrackerOwner(@JvmField val closeGuard: CloseGuard)

/** Room's CloseBarrier: [closed] is set once the database starts closing. */
class CloseGuard(@JvmField val closed: AtomicBoolean)

/** Room's TriggerBasedInvalidationTracker: trigger sync and the refresh of invalidated tables. */
abstract class TrackerCore {
    /** Set while a refresh is scheduled and not yet run. */
    @JvmField
    val refreshPending = AtomicBoolean(false)

    /** The database whose tables are tracked. */
    abstract val database: RoomDatabase

    /** Adds or drops triggers so that they match the observed tables. */
    abstract suspend fun syncTriggers()

    /**
     * Clears [refreshPending], notifies the observers of the tables invalidated since the last
     * refresh, then calls [onRefreshCompleted].
     */
    abstract suspend fun refreshInvalidation(onRefreshCompleted: () -> Unit)

    /** [syncTriggers], resuming [completion] if it suspends. */
    fun sync(completion: Continuation<Any?>): Any? =
        (suspend { syncTriggers() }).startCoroutineUninterceptedOrReturn(completion)
}

/** Names the tracker's refresh coroutine. */
object ContextElement {
    const val KEY = "Room Invalidation Tracker Refresh"
}

/** The scheduled refresh: runs [owner]'s refresh of invalidated tables. */
class RefreshTask(
    @Suppress("UNUSED_PARAMETER") kind: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val owner: TrackerCore,
    private val onRefreshCompleted: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshInvalidation(onRefreshCompleted)
    }
}

/** The transaction body of internalPerform: runs [block] on the transaction's raw connection. */
class RawTransactionTask(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val block: (Any?) -> Any?,
) : suspend (TransactionScope<Any?>) -> Any? {
    override suspend fun invoke(scope: TransactionScope<Any?>): Any? =
        block.invoke((scope as RawConnectionAccessor).rawConnection)
}

/** Whether a transaction is open on this connection, resuming [completion] if asking suspends. */
fun Transactor.isInTransaction(completion: Continuation<Any?>): Any? =
    (suspend { inTransaction() }).startCoroutineUninterceptedOrReturn(completion)

/** Runs [block] in a transaction of [type], resuming [completion] if it suspends. */
fun Transactor.withTransaction(type: SQLiteTransactionType?, block: RawTransactionTask, completion: Continuation<Any?>): Any? =
    (suspend { withTransaction(type!!, block) }).startCoroutineUninterceptedOrReturn(completion)
