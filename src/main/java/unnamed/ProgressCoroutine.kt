@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Final
import com.quabenia.educationlibrary.data.remote.dto.DayMinutesDto
import com.quabenia.educationlibrary.data.remote.dto.ProgressDto
import kotlinx.coroutines.flow.conflate
import java.time.LocalDate

/**
 * Coroutine bodies shared by several screens; [caseId] selects which one runs on [data].
 */
class ProgressCoroutine(
    private val caseId: Byte,
    private val data: Any
) : suspend (Any?) -> Any? {

    /**
     * Cases 0 and 1 are explicit; every other id takes the repository branch. [data] must match
     * the case's type or the cast throws. (The logout body is LogoutTask.)
     */
    override suspend fun invoke(res: Any?): Any? = when (caseId.toInt()) {
        0 -> {
            val store = data as DataStoreCore
            store.initializer.awaitComplete()
            // Collection starts only after the initializer job completes; conflate lets a slow
            // collector skip to the latest update. Each update is read into the cache unless the
            // store has reached its final state.
            store.coordinator.updateNotifications.conflate().collect {
                if (store.cache.currentState !is Final<*>) store.readDataAndUpdateCache(true)
            }
            Unit
        }
        1 -> {
            val viewModel = data as SubmitViewModel
            val result = viewModel.repository.submit(viewModel.input)
            if (result is SubmitFailure) {
                viewModel.uiState.value = SubmitUiState(null, result.message, 3)
            } else {
                viewModel.events.send(SubmitSucceeded)
            }
            Unit
        }
        else -> {
            val repository = data as ProgressRepository
            val cache = repository.progressCache
            // Pending local progress is pushed first; a successful push makes the cached copy stale.
            if (repository.pendingStore.load().isNotEmpty()) {
                if (repository.flushPending()) {
                    cache.clear()
                }
            }
            // Throws if the cache loads null.
            val dto = cache.getOrLoad() as ProgressDto
            val courses = dto.courses.map { course ->
                CourseProgress(
                    course.courseId,
                    course.courseTitle,
                    course.completedWeight,
                    course.totalWeight,
                    ProgressCount(course.videos.done, course.videos.total),
                    ProgressCount(course.pdfs.done, course.pdfs.total),
                    ProgressCount(course.assessments.done, course.assessments.total),
                    dailyMinuteEntries(course.dailyMinutes).takeLast(7),
                    course.completedItemIds.toSet()
                )
            }
            val dailyMinutes = dailyMinuteEntries(dto.summary.dailyMinutes)
                .associateTo(LinkedHashMap()) { it.date to it.count }
            LearningProgress(ArrayList(courses), dailyMinutes, dto.lastActiveCourseId)
        }
    }
}

/** The server's days ("yyyy-MM-dd") as dates with their minutes, in the order sent. */
private fun dailyMinuteEntries(days: List<DayMinutesDto>): List<DailyCount> =
    days.map { DailyCount(LocalDate.parse(it.day), it.minutes) }
