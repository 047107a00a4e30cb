package unnamed

/** One item waiting to be synced. */
interface SyncItem

/** Whose sync a [SyncManager] runs. */
interface SyncOwner

/**
 * Syncs items one at a time: [process] sends one (SuspendContinuation3 case 18), [collectPending]
 * gathers those still waiting (case 19).
 */
interface SyncManager {
    suspend fun process(item: SyncItem): Any?

    suspend fun collectPending(): Set<*>
}
