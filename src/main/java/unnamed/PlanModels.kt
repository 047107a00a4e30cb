package unnamed

import java.time.LocalDate

/** The status of one day of a study plan. The plan screen styles days by ordinal, so the order stays. */
enum class PlanDayStatus {
    DONE,
    TODAY,
    MISSED,
    UPCOMING,
}

/** One item due on a plan day, done once the course's progress lists it. */
data class PlanTask(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val type: SourceType,
    @JvmField val done: Boolean,
)

/** One day of a study plan as the plan screen shows it. */
data class PlanDayState(
    @JvmField val dayNumber: Int,
    @JvmField val title: String,
    @JvmField val status: PlanDayStatus,
    @JvmField val tasks: List<PlanTask>,
)

/**
 * The study plan of one course ([id] is the course id): its days, the day it was started on
 * (null until the student starts it) and, once started, today's day number.
 */
data class Plan(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val days: ArrayList<PlanDayState>,
    @JvmField val startedAt: LocalDate?,
    @JvmField val currentDay: Int?,
) {
    fun completedDays(): Int = days.count { it.status == PlanDayStatus.DONE }
}

/** Consecutive days with study minutes, up to today (or yesterday while today has none). */
data class Streak(@JvmField val days: Int)

/** Today's card: the minutes studied today against the daily goal, and the streak. */
data class TodayProgress(
    @JvmField val minutes: Int,
    @JvmField val goal: Int,
    @JvmField val streak: Streak,
)
