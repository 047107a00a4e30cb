/*
 * Keeps daily study goals in minutes in a Preferences DataStore, one integer key per student, and
 * serves them back as a flow.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class DailyGoalStore(val dataSource: DataStore<Preferences>) : LoggerStore {

    /**
     * The goal is saved under "daily_goal_" plus the student's key, where
     * GoalPreferencesCollector reads it back.
     */
    override suspend fun saveGoal(minutes: Int, studentId: String) {
        dataSource.edit { it[intPreferencesKey("daily_goal_$studentId")] = minutes }
    }

    override fun observeGoal(studentId: String): Flow<*> {
        val preferences = dataSource.data
        // The flow is cold, so each collector starts its own collection of the DataStore, and
        // distinctUntilChanged drops a value equal to the one emitted just before it.
        return flow<Any?> { preferences.collect(GoalPreferencesCollector(this, this@DailyGoalStore, studentId, 0)) }.distinctUntilChanged()
    }
}
