package unnamed

import java.time.LocalDate

/**
 * The clock the repositories read the time from. ServiceProvider builds one per repository with
 * kind 26, the wall clock.
 */
class WallClock(@JvmField val kind: Byte) {

    /** The current time in epoch ms. */
    fun now(): Long = System.currentTimeMillis()

    companion object {
        /**
         * Days in a row with study minutes, counted back from [today]. A day without minutes
         * yet does not break the streak until it is over, so counting starts from yesterday then.
         */
        @JvmStatic
        fun streak(minutesByDay: Map<LocalDate, Int>, today: LocalDate): Int {
            var day = if ((minutesByDay[today] ?: 0) > 0) today else today.minusDays(1)
            var days = 0
            while ((minutesByDay[day] ?: 0) > 0) {
                days++
                day = day.minusDays(1)
            }
            return days
        }
    }
}
