package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * This week's league of the student's library from the backend: the table and the activity feed
 * are fetched together (SuspendTask case 11) into one [LeagueBoard].
 */
class LeagueRepository(
    @JvmField val api: UserApi,
    @JvmField val apiRunner: ApiErrorMapper,
) {
    /** Fails with [JoinLibraryRequired] while the student has no library. */
    suspend fun load(): LeagueBoard =
        coroutineScope(SuspendTask(11, null, this) as suspend CoroutineScope.() -> Any?) as LeagueBoard
}
