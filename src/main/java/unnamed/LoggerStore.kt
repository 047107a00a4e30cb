package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The student's daily goal in minutes. GroupRepository keeps it on the server;
 * DailyGoalStore keeps it in the session DataStore.
 */
interface LoggerStore {
    /** Stores goal [i] for student [s]. */
    suspend fun loadItem(i: Int, s: String)

    /** The goal of student [s]. */
    fun observeItems(s: String): Flow<*>
}
