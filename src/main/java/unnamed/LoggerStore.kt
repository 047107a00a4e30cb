package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The student's daily goal in minutes. GroupRepository keeps it on the server;
 * DailyGoalStore keeps it in the session DataStore.
 */
interface LoggerStore {
    /** Stores goal [minutes] for student [studentId]. */
    suspend fun saveGoal(minutes: Int, studentId: String)

    /** The goal of student [studentId]. */
    fun observeGoal(studentId: String): Flow<*>
}
