// Not compiled yet: moves to src/test/kotlin/unnamed once CourseCacheRepository (content cluster)
// compiles and SessionStarter.kt, AuthRepository.kt, AuthRequestCoroutine.kt leave compile.excludes (it passed
// against stand-ins of CourseCacheRepository(UserApi, ApiErrorMapper) with resetCache()).
package unnamed

import android.app.Application
import android.content.Context
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * Device-bound sign-in (J5, J6, J10) through AuthRepository with the app's client (ServiceProvider
 * cases 5, 6, 12, 59, 60) against the stand-in server, which checks every device signature.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthRepositoryTest {
    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = StubClient(server, context)
    private val json = app.json
    private val deviceKeys = app.deviceKeys
    private val tokens = app.tokens
    private val mapper = app.mapper
    private val retrofit = app.retrofit

    private val courseCache = CourseCacheRepository(retrofit.create(UserApi::class.java), mapper)

    private fun repository(keys: DatabaseHelper) = AuthRepository(
        retrofit.create(AuthService::class.java), mapper, keys,
        SessionStarter(tokens, EventBuffer(context, json), dagger.Lazy { courseCache }),
    )

    @After
    fun tearDown() = server.close()

    @Test
    fun newDeviceIsConfirmedByCodeThenItsKeySignsInAfterARestart() = runBlocking {
        val change = try {
            repository(deviceKeys).login("9876543210", "Secret#123")
            throw AssertionError("expected DeviceChangeRequired")
        } catch (e: DeviceChangeRequired) {
            e
        }
        val session = repository(deviceKeys).verifyDevice(change.requestId, server.backend.codeSentTo("9876543210")!!)
        assertEquals("u-1", session.userId)
        assertEquals("u-1", tokens.currentUser.value?.id)
        // A new process reads the same key pair back from app storage; the server checks its signature.
        val again = repository(DatabaseHelper(context)).login("9876543210", "Secret#123")
        assertEquals("u-1", again.userId)
    }

    @Test
    fun signedUpDeviceRenewsItsBoundSessionWithASignedRefresh() = runBlocking {
        val repository = repository(deviceKeys)
        val input = SignupInput("Kiran", "kiran@example.org", "9555555555", "Kiran#2025", "560001", null, null)
        val requested = repository.signUp(input)
        val session = repository.verifyAccountCode(requested.requestId, server.backend.codeSentTo("9555555555")!!)
        assertTrue(session.isNewUser)
        val oldAccess = tokens.getToken("access_token")
        server.backend.advanceClock(Duration.ofMinutes(16))
        assertEquals(session.userId, mapper.safeCall { retrofit.create(LessonApi::class.java).load() }.id)
        assertNotEquals(oldAccess, tokens.getToken("access_token"))
    }
}
