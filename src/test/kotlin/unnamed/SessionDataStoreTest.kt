/*
 * Opens a preferences DataStore over the app's "session" file on an IO scope that tearDown
 * cancels. It checks LocalDateRepository's per-student plan start dates and the daily goal that
 * GoalPreferencesCollector reads for a student.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The session DataStore (datastore/session.preferences_pb): plan start dates and the daily goal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SessionDataStoreTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * With a SupervisorJob, one failed child does not cancel the whole scope. Cancelling the scope
     * in tearDown stops the store's coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val dataStore = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("session") }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun planStartsAreReadBackPerStudentByCourse() = runBlocking {
        val plans = LocalDateRepository(dataStore)
        plans.saveStartDate("u1", "c1", LocalDate.of(2024, 3, 4))
        plans.saveStartDate("u1", "c2", LocalDate.of(2024, 3, 11))
        // The id "u12" begins with "u1", so this entry checks that reading u1's dates does not
        // pick up a student whose id only shares that prefix.
        plans.saveStartDate("u12", "c3", LocalDate.of(2024, 1, 1))

        assertEquals(
            mapOf("c1" to LocalDate.of(2024, 3, 4), "c2" to LocalDate.of(2024, 3, 11)),
            plans.startDates("u1").first(),
        )
    }

    @Test
    fun theDailyGoalFallsBackToTheDefaultUntilOneIsStored() = runBlocking {
        // Every collection of this flow reads u1's goal through GoalPreferencesCollector. first()
        // takes the value emitted for the current preferences and then stops collecting.
        val goal = flow<Any?> { dataStore.data.collect(GoalPreferencesCollector(this, null, "u1", 0)) }
        assertEquals(GoalOption.DEFAULT.value, goal.first())

        // Writes the key the collector is expected to read, so the next first() gives 90 instead
        // of GoalOption.DEFAULT.
        dataStore.edit { it[intPreferencesKey("daily_goal_u1")] = 90 }
        assertEquals(90, goal.first())
    }
}
