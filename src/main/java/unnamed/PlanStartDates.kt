package unnamed

import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

/**
 * The study-plan start dates of a student, per course. LocalDateRepository keeps them in the
 * session DataStore.
 */
interface PlanStartDates {
    /** The start dates of student [studentId], by course id. */
    fun startDates(studentId: String): Flow<Any?>

    /** Stores [date] as the start of course [courseId] for student [studentId]. */
    suspend fun saveStartDate(studentId: String, courseId: String, date: LocalDate)
}
