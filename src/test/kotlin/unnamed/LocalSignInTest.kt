/*
 * Signs a student in and out through AuthSessionRepository, which is backed by the bundled users
 * asset and a Preferences DataStore. A second test checks that the bundled catalogue names the
 * library of every student. The DataStore runs in a scope that tearDown cancels after each test.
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
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The offline side: students of data/users.json sign in with their phone and pin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalSignInTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() = scope.cancel()

    private fun repository(): AuthSessionRepository {
        val dataStore = PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("session") }
        val holder = SessionHolder(AssetJsonReader(context, Json), Dispatchers.IO)
        return AuthSessionRepository(holder, AuthGateway(dataStore))
    }

    @Test
    fun aStudentSignsInWithThePinAndOutAgain() = runBlocking {
        val auth = repository()
        // Only a phone listed in the asset is accepted for a code; an unknown number returns false
        // rather than throwing.
        assertTrue(auth.requestOtp("9876543210"))
        assertFalse(auth.requestOtp("9000000000"))

        // A wrong pin yields no user and leaves the stored state empty.
        assertNull(auth.verifyOtp("9876543210", "000000"))
        assertNull(auth.observeState().first())

        // The correct pin returns the student and also stores them, so the observed state equals
        // the returned user.
        val user = auth.verifyOtp("9876543210", "123456")
        assertEquals("s1", user?.id)
        assertEquals(user, auth.observeState().first())

        auth.signOut()
        assertNull(auth.observeState().first())
    }

    @Test
    fun theCatalogHasTheLibraryOfEveryStudent() {
        val holder = SessionHolder(AssetJsonReader(context, Json), Dispatchers.IO)
        // invoke returns an untyped value, so each mode's result is cast to what that loader
        // builds: mode 0 gives the students and mode 1 the catalogue.
        @Suppress("UNCHECKED_CAST")
        val students = JsonDataLoader(holder, 0).invoke() as List<StudentEntry>
        val catalog = JsonDataLoader(holder, 1).invoke() as Catalog
        val libraryIds = catalog.libraries.map { it.id }.toSet()
        // This check passes vacuously if the students list is empty.
        assertTrue(students.all { it.libraryId in libraryIds })
        // The other two files parse as their loaders read them.
        JsonDataLoader(holder, 2).invoke()
        JsonDataLoader(holder, 3).invoke()
    }
}
