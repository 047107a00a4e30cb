package unnamed

import android.app.Application
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Error envelopes of the stand-in become the app's exceptions through ApiErrorMapper.safeCall. */
// Robolectric's sandbox keeps android.os.Build (which coroutines probe) apart from the JVM's.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiErrorMapperTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own stack, which tearDown
     * closes afterwards.
     */
    private val stack = NetworkStack()
    private val auth = stack.api<AuthService>()

    @After
    fun tearDown() = stack.close()

    /**
     * fail throws an AssertionError, and the catch below rethrows it naming the actual type unless
     * E matches. The bare throw after fail only gives the try block a type.
     */
    private inline fun <reified E : Throwable> failure(noinline block: suspend () -> Any?): E = runBlocking {
        try {
            stack.mapper.safeCall(block)
            fail("expected ${E::class.simpleName}")
            throw AssertionError()
        } catch (e: Throwable) {
            if (e !is E) throw AssertionError("expected ${E::class.simpleName}, got $e", e)
            e
        }
    }

    private suspend fun login(phone: String, password: String, device: TestDeviceKey) {
        // Each login fetches a fresh nonce and signs the text login|nonce with the device's key.
        val nonce = auth.challenge().nonce
        auth.login(LoginDto(phone, password, device.deviceId, nonce, device.sign("login|$nonce")))
    }

    @Test
    fun newDeviceBecomesDeviceChangeRequiredWithItsDetails() {
        val error = failure<DeviceChangeRequired> { login("9876543210", "Secret#123", TestDeviceKey("phone-a")) }
        assertTrue(error.requestId.isNotEmpty())
        assertEquals(2, error.changesLeft)
        // The account had no device yet, so this one does not use up a change.
        assertFalse(error.countsAsChange)
    }

    @Test
    fun blockedAccountBecomesAccountBlockedWithReasonAndSupportToken() {
        val error = failure<AccountBlocked> { login("9000000003", "Meera#303", TestDeviceKey("phone-m")) }
        assertEquals("ADMIN", error.reason)
        assertNotNull(error.supportToken)
    }

    @Test
    fun wrongPasswordKeepsCodeAndServerMessage() {
        val error = failure<ApiException> { login("9876543210", "wrong-password", TestDeviceKey("phone-a")) }
        assertEquals("INVALID_CREDENTIALS", error.code)
        assertEquals("The phone number or password is not correct.", error.message)
        assertFalse(error.isRetryable)
    }

    @Test
    fun otherEnvelopeCodesKeepTheirDetailsAsText() {
        val error = failure<ApiException> {
            auth.signUpStart(SignupStartDto("Nia", "nia@example.org", "98765", "short", "999999", null, "NOPE"))
        }
        assertEquals("VALIDATION_FAILED", error.code)
        // Name and email are valid, so only the four bad fields are keyed: the five-digit phone,
        // the password short, pincode 999999 and library code NOPE.
        assertEquals(setOf("phone", "password", "pincode", "libraryCode"), error.details.keys)
        assertEquals("Unknown pincode.", error.details["pincode"])
    }

    @Test
    fun notFoundEnvelopeBecomesNotFound() {
        failure<NotFound> { auth.pincode("999999") }
    }

    @Test
    fun unauthorizedWithoutKnownCodeBecomesUnauthorized() {
        // No bearer token: the server answers 401 and its message is dropped for the app's own.
        val error = failure<Unauthorized> { stack.api<LessonApi>().load() }
        assertEquals("Your session has ended. Please sign in again.", error.message)
    }

    @Test
    fun unreachableServerBecomesRetryableNetworkError() {
        // Closing the stack first leaves the request with no server to reach.
        stack.close()
        val error = failure<NetworkError> { stack.api<SurveyApi>().getSurveyStatus() }
        assertTrue(error.isRetryable)
    }
}
