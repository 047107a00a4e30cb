package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

class RemoteDataSourceImpl(val dataSource: DataStore<Preferences>) : LoggerStore {

    /**
     * The goal is saved under "daily_goal_" plus the student's key, where
     * GoalPreferencesCollector reads it back.
     */
    override suspend fun saveGoal(i: Int, s: String) {
        dataSource.edit { it[intPreferencesKey("daily_goal_$s")] = i }
    }

    override fun observeGoal(s: String): Flow<*> {
        val wp = dataSource.data
        return flow<Any?> { wp.collect(GoalPreferencesCollector(this, this@RemoteDataSourceImpl, s, 0)) }.distinctUntilChanged()
    }
}
