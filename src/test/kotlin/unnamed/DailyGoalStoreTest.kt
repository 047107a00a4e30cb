/*
 * Checks that DailyGoalStore keeps a saved goal under the student's id. It uses a real Preferences
 * DataStore in a file named "session" in the app's files. The DataStore runs on a test-owned IO
 * scope, which tearDown cancels.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J24, local side: the daily goal is kept per student in the session DataStore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyGoalStoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * One DataStore instance is created for the file, and the scope given here runs its work.
     */
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("session") }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun aStoredGoalBelongsToItsStudentOnly() = runBlocking {
        val goals = DailyGoalStore(dataStore)
        goals.saveGoal(45, "u1")

        assertEquals(45, goals.observeGoal("u1").first())
        // "u12" begins with "u1", so getting the default here shows the goal is not found by a
        // prefix of the student id.
        assertEquals(GoalOption.DEFAULT.value, goals.observeGoal("u12").first())
    }
}
