package unnamed

import java.time.LocalDate

/** Items done of [total] in one kind of course item. */
data class ProgressCount(
    @JvmField val done: Int,
    @JvmField val total: Int,
)

/** Study minutes on one day. */
data class DailyCount(
    @JvmField val date: LocalDate,
    @JvmField val count: Int,
)

/**
 * The student's progress in one course: weight [completed] of [total], the items done per kind,
 * the last days' minutes and the ids of the finished items.
 */
data class CourseProgress(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val completed: Int,
    @JvmField val total: Int,
    @JvmField val videoProgress: ProgressCount,
    @JvmField val documentProgress: ProgressCount,
    @JvmField val testProgress: ProgressCount,
    @JvmField val dailyCounts: List<DailyCount>,
    @JvmField val completedItemIds: Set<String>,
)

/** Several courses taken together: their count, summed weights and minutes per day. */
data class TrafficSummary(
    @JvmField val courseCount: Int,
    @JvmField val completed: Int,
    @JvmField val total: Int,
    @JvmField val dailyCounts: List<DailyCount>,
)
