// Stands in for Room 2.7.0's TriggerBasedInvalidationTracker and its ObservedTableStates, whose
// locks, counters and trigger calls are private and so cannot be reached from SuspendTaskRunner
// case 5, the copy of its trigger sync, and from SuspendTask's table-observer body, the copy of its
// createFlow. The connection, the transaction type and the per-table
// operation are Room's real Transactor, Transactor.SQLiteTransactionType and
// ObservedTableStates.ObserveOp. Only the members those copies call are here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.PooledConnection
import androidx.room.RoomDatabase
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.flow.SharedFlow

/** Which tables have observers, and which have triggers installed. */
class ObservedStates(tableCount: Int) {
    /** Held while triggers are synced. */
    @JvmField
    val lock = ReentrantLock()

    /** Guards [needsSync], [observerCounts] and [observedFlags]. */
    @JvmField
    val stateLock = ReentrantLock()

    /** True while a sync is running. */
    @JvmField
    var flag = false

    /** Set when an observer count went to or from zero since the last sync. */
    @JvmField
    var needsSync = false

    /** Observers per table. */
    @JvmField
    val observerCounts = LongArray(tableCount)

    /** Whether each table's triggers are installed. */
    @JvmField
    val observedFlags = BooleanArray(tableCount)
}

abstract class CacheOwner(@JvmField val observedStates: ObservedStates) {
    /** The database whose tables are tracked. */
    abstract val database: RoomDatabase

    /** The ids of the tables found invalidated, once per refresh (SuspendTask's table-observer body). */
    abstract val invalidatedTableIds: SharedFlow<Set<Int>>

    /** Adds or drops triggers so that they match the observed tables. */
    abstract suspend fun syncTriggers()

    /** Installs the triggers that record changes to table [tableId]. */
    abstract suspend fun startTrackingTable(connection: PooledConnection, tableId: Int)

    /** Drops table [tableId]'s triggers. */
    abstract suspend fun stopTrackingTable(connection: PooledConnection, tableId: Int)
}
