package unnamed

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

class WeekRangeSyncer(
    private val scope: SessionHolder,
    private val store: EventSink,
    private val cache: LocalCache,
    private val preferences: ProfileInstallerSupport?,
    private val runner: TaskRunner,
    cacheHolder: CacheHolder?,
) {
    suspend fun syncData(key: String, flag: Boolean) {
        // The sync job is wrapped in a second job before it is handed to the runner.
        runner.execute(WeekSyncJob(9, null, WeekSyncJob(this, key, flag, null)))
    }

    fun currentWeekRange(): WeekRange {
        // The system default zone decides which calendar day counts as today.
        val date = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // previousOrSame keeps the date when it is already Monday, so a Sunday gives the Monday
        // six days earlier.
        val monday: LocalDate = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        return WeekRange(monday, date)
    }
}
