/*
 * Builds two CourseProgress values with only their ids, completed/total numbers and daily counts
 * set. It then compares the single TrafficSummary that ProfileInstallerSupport.summarize makes
 * from them.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Progress overview: several courses' minutes are merged per day, oldest day first. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProgressSummaryTest {
    private val none = ProgressCount(0, 0)

    private fun course(id: String, completed: Int, total: Int, vararg days: DailyCount) =
        CourseProgress(id, id, completed, total, none, none, none, days.toList(), emptySet())

    @Test
    fun sameDayCountsAddUpAndDaysComeOldestFirst() {
        val monday = LocalDate.of(2024, 3, 4)
        val tuesday = monday.plusDays(1)
        val courses = arrayListOf(
            course("a", 2, 5, DailyCount(tuesday, 3), DailyCount(monday, 1)),
            course("b", 1, 4, DailyCount(tuesday, 4)),
        )

        val summary = ProfileInstallerSupport.summarize(courses)

        // Expected values traced from the inputs: 2 courses, 2+1 = 3 completed, 5+4 = 9 in total.
        // The days come back as Monday 1 and Tuesday 3+4 = 7, even though course a lists Tuesday
        // first.
        assertEquals(TrafficSummary(2, 3, 9, listOf(DailyCount(monday, 1), DailyCount(tuesday, 7))), summary)
    }
}
