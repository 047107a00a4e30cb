package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import java.time.LocalDate

class LocalDateRepository(private val source: DataStore<Preferences>) : Clock {

    override fun currentTimeMillis(key: String): Flow<Any?> {
        val flow = source.data
        return flow<Any?> { flow.collect(GoalPreferencesCollector(this, this@LocalDateRepository, key, 1)) }.distinctUntilChanged()
    }

    override suspend fun todayLocalDate(firstKey: String, secondKey: String, date: LocalDate) {
        // Stored as epoch days under the key GoalPreferencesCollector reads back.
        source.edit { it[longPreferencesKey("plan_start_${firstKey}__$secondKey")] = date.toEpochDay() }
    }
}
