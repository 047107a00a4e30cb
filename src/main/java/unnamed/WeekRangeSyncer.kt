/*
 * Stores and reads a per-key anonymity flag in a preferences DataStore and works out the current
 * Monday-to-today week in the device time zone. syncData writes the flag, observeData emits it
 * whenever it changes, and currentWeekRange reads the system clock on each call.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters

class WeekRangeSyncer(
    private val scope: SessionHolder,
    private val store: EventSink,
    private val cache: DeviceInfo,
    private val preferences: ProfileInstallerSupport?,
    private val runner: DataStore<Preferences>,
    cacheHolder: WallClock?,
) {
    /**
     * Suspends until the edit is saved. Storing the same key again overwrites the earlier flag.
     */
    suspend fun syncData(key: String, flag: Boolean) {
        // The flag is stored under "league_anonymous_" plus the key.
        runner.edit { it[booleanPreferencesKey("league_anonymous_$key")] = flag }
    }

    /** The flag syncData stores for [key]; false until one is stored. */
    fun observeData(key: String): Flow<Any?> =
        runner.data.map { it[booleanPreferencesKey("league_anonymous_$key")] ?: false }.distinctUntilChanged()

    fun currentWeekRange(): WeekRange {
        // Converts to a local date in the system zone, so the week boundary follows the device's
        // zone.
        val date = Instant.ofEpochMilli(System.currentTimeMillis())
            .atZone(ZoneId.systemDefault())
            .toLocalDate()
        // previousOrSame keeps today when it is Monday. On a Sunday the 14th, the start is Monday
        // the 8th, six days back.
        val monday: LocalDate = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // end is today, not Sunday, so the range spans one to seven days.
        return WeekRange(monday, date)
    }
}

/** Monday of this week to today. */
data class WeekRange(
    @JvmField val start: LocalDate,
    @JvmField val end: LocalDate,
)
