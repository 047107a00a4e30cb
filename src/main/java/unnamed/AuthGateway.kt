package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The signed-in student of the offline side, kept under "student_id" in the session DataStore. */
class AuthGateway(private val dataStore: DataStore<Preferences>) {
    val studentId: Flow<String?> = dataStore.data.map { it[STUDENT_ID_KEY] }

    suspend fun saveStudentId(id: String) {
        dataStore.edit { it[STUDENT_ID_KEY] = id }
    }

    /** Signs out: only the student id is removed, other keys of the store stay. */
    suspend fun clear() {
        dataStore.edit { it.remove(STUDENT_ID_KEY) }
    }

    companion object {
        @JvmField
        val STUDENT_ID_KEY: Preferences.Key<String> = stringPreferencesKey("student_id")
    }
}
