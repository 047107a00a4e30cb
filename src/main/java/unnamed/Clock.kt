package unnamed

import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * The study-plan start dates of a student, per course. LocalDateRepository keeps them in the
 * session DataStore.
 */
interface Clock {
    /** The start dates of student [key], by course id. */
    fun currentTimeMillis(key: String): Flow<Any?>

    /** Stores [date] as the start of course [secondKey] for student [firstKey]. */
    suspend fun todayLocalDate(firstKey: String, secondKey: String, date: LocalDate)
}
