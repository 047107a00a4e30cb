/*
 * Keeps plan start dates per student and course in a Preferences DataStore, writing them as long
 * values and reading snapshots back through GoalPreferencesCollector.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import java.time.LocalDate

class LocalDateRepository(private val source: DataStore<Preferences>) : PlanStartDates {

    override fun startDates(studentId: String): Flow<Any?> {
        val flow = source.data
        // Each preferences snapshot for this student goes through GoalPreferencesCollector;
        // distinctUntilChanged drops results equal to the last one.
        return flow<Any?> { flow.collect(GoalPreferencesCollector(this, this@LocalDateRepository, studentId, 1)) }.distinctUntilChanged()
    }

    /**
     * Example: student "s1", course "c2" gives key "plan_start_s1__c2".
     */
    override suspend fun saveStartDate(studentId: String, courseId: String, date: LocalDate) {
        // Stored as epoch days under the key GoalPreferencesCollector reads back.
        source.edit { it[longPreferencesKey("plan_start_${studentId}__$courseId")] = date.toEpochDay() }
    }
}
