/*
 * Drives the auth endpoints of AuthApi and AuthService through Retrofit against the server inside
 * NetworkStack. It covers one-time-code sign-in, password sign-in bound to a device key, running
 * out of device changes, sign-up, password reset and token refresh. Calls go through the mapper's
 * safeCall, and failures are expected as ApiException with a code or as DeviceChangeRequired and
 * AccountBlocked. The backend handle supplies the code sent to a phone and a clock the tests move
 * forward. login and confirmDevice each ask for a fresh challenge nonce, because the strings they
 * sign include it.
 */
package unnamed

import android.app.Application
import com.quabenia.educationlibrary.data.remote.dto.BoundDeviceDto
import com.quabenia.educationlibrary.data.remote.dto.DeviceDto
import com.quabenia.educationlibrary.data.remote.dto.DeviceVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.ForgotDto
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.RefreshDto
import com.quabenia.educationlibrary.data.remote.dto.ResetDto
import com.quabenia.educationlibrary.data.remote.dto.SessionDto
import com.quabenia.educationlibrary.data.remote.dto.SignedRefreshDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto
import com.quabenia.educationlibrary.data.remote.dto.SignupVerifyDto
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The auth calls of the app's Retrofit interfaces against the stand-in, one job each. */
// Robolectric's sandbox keeps android.os.Build (which coroutines probe) apart from the JVM's.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthEndpointsTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets its own
     * NetworkStack and backend state.
     */
    private val stack = NetworkStack()
    private val authApi = stack.api<AuthApi>()
    private val auth = stack.api<AuthService>()
    private val backend = stack.server.backend

    @After
    fun tearDown() = stack.close()

    /**
     * Every call runs through the mapper's safeCall, which is where the tests expect ApiException
     * and the typed auth exceptions to come from.
     */
    private suspend fun <T> call(block: suspend () -> T): T = stack.mapper.safeCall(block)

    /**
     * Returns the ApiException a call throws. If the call succeeds, fail throws an AssertionError,
     * which the catch does not take. The explicit throw after fail gives the try branch type
     * Nothing, so the whole expression has type ApiException.
     */
    private suspend fun apiError(block: suspend () -> Any?): ApiException =
        try {
            call(block)
            fail("expected an API error")
            throw AssertionError()
        } catch (e: ApiException) {
            e
        }

    /**
     * Each sign-in fetches its own nonce. It then sends the device id with a signature over
     * "login|" plus that nonce, made by the given TestDeviceKey.
     */
    private suspend fun login(phone: String, password: String, device: TestDeviceKey): SessionDto {
        val nonce = call { auth.challenge() }.nonce
        return call { auth.login(LoginDto(phone, password, device.deviceId, nonce, device.sign("login|$nonce"))) }
    }

    /**
     * Answers a DeviceChangeRequired with its request id, the code the backend sent to the phone,
     * and a fresh nonce signed with the "device|" prefix. It also sends the device's public key,
     * so later logins signed by the same key are accepted. The !! fails the test if no code was
     * sent.
     */
    private suspend fun confirmDevice(phone: String, requestId: String, device: TestDeviceKey): SessionDto {
        val nonce = call { auth.challenge() }.nonce
        val bound = BoundDeviceDto(device.deviceId, "ANDROID", "1.0", "Pixel", device.publicKey)
        val otp = backend.codeSentTo(phone)!!
        return call { auth.verifyDevice(DeviceVerifyDto(requestId, otp, nonce, device.sign("device|$nonce"), bound)) }
    }

    @Test
    fun otpSignInUsesTheTextedCodeOnce() = runBlocking {
        // The request id returned here pairs with the texted code, and verifyOtp needs both.
        val requested = call { authApi.requestOtp(OtpRequestDto("9876543210")) }
        val code = backend.codeSentTo("9876543210")!!
        val device = DeviceDto("phone-a", "ANDROID", "1.0", "Pixel")
        val session = call { authApi.verifyOtp(OtpVerifyDto("9876543210", code, requested.requestId, device)) }
        assertEquals("u-1", session.user!!.id)
        // The request id is used up by the successful verify.
        val again = apiError { authApi.verifyOtp(OtpVerifyDto("9876543210", code, requested.requestId, device)) }
        assertEquals("OTP_EXPIRED", again.code)
    }

    @Test
    fun otpCodesExpireAndUnknownPhonesAreNotRegistered() = runBlocking {
        assertEquals("NOT_REGISTERED", apiError { authApi.requestOtp(OtpRequestDto("9999999999")) }.code)
        val requested = call { authApi.requestOtp(OtpRequestDto("9876543210")) }
        val code = backend.codeSentTo("9876543210")!!
        val device = DeviceDto("phone-a", "ANDROID", "1.0", "Pixel")
        // Picks a guess that always differs from the real code: 111111 if the real code is 000000,
        // otherwise 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        assertEquals("OTP_INVALID", apiError { authApi.verifyOtp(OtpVerifyDto("9876543210", wrong, requested.requestId, device)) }.code)
        // After six simulated minutes the correct code is refused with OTP_EXPIRED rather than
        // OTP_INVALID. This bounds the code's lifetime below six minutes.
        backend.advanceClock(Duration.ofMinutes(6))
        assertEquals("OTP_EXPIRED", apiError { authApi.verifyOtp(OtpVerifyDto("9876543210", code, requested.requestId, device)) }.code)
    }

    @Test
    fun passwordSignInIsBoundToTheDeviceKey() = runBlocking {
        val phone = TestDeviceKey("phone-a")
        // On an unregistered device a correct password throws DeviceChangeRequired. The catch
        // makes that exception the value of first, carrying the request id confirmDevice needs.
        val first = try {
            login("9876543210", "Secret#123", phone)
            fail("a first sign-in must confirm the device")
            throw AssertionError()
        } catch (e: DeviceChangeRequired) {
            e
        }
        val confirmed = confirmDevice("9876543210", first.requestId, phone)
        assertEquals("u-1", confirmed.user!!.id)
        // The registered device signs in with its key and no code.
        assertEquals("u-1", login("9876543210", "Secret#123", phone).user!!.id)
        // Another key claiming the same device id is refused.
        val impostor = TestDeviceKey("phone-a")
        // The impostor uses the same device id, but its key is a different TestDeviceKey instance.
        // Its signature fails against the registered public key, so the server answers
        // DEVICE_PROOF_INVALID instead of asking for a device change.
        assertEquals("DEVICE_PROOF_INVALID", apiError { login("9876543210", "Secret#123", impostor) }.code)
    }

    @Test
    fun deviceChangesRunOutIntoADeviceLimitBlock() = runBlocking {
        // Ravi has no device changes left: his first device registers, a second one blocks him.
        val first = TestDeviceKey("phone-r1")
        val required = try {
            login("9123456780", "Ravi#2024", first)
            throw AssertionError()
        } catch (e: DeviceChangeRequired) {
            e
        }
        confirmDevice("9123456780", required.requestId, first)
        // The first device was just confirmed, so a second device id for this account ends in
        // AccountBlocked with reason DEVICE_LIMIT, not in another DeviceChangeRequired.
        val blocked = try {
            login("9123456780", "Ravi#2024", TestDeviceKey("phone-r2"))
            throw AssertionError()
        } catch (e: AccountBlocked) {
            e
        }
        assertEquals("DEVICE_LIMIT", blocked.reason)
        // The block holds for the first device too.
        try {
            // The same account with the already registered first device is still refused. The
            // block is per account, not per device.
            login("9123456780", "Ravi#2024", first)
            fail("the account stays blocked")
        } catch (e: AccountBlocked) {
            assertEquals("DEVICE_LIMIT", e.reason)
        }
    }

    @Test
    fun signUpVerifiesTheCodeAndBindsTheDevice() = runBlocking {
        val phone = TestDeviceKey("phone-n")
        // The last three fields are null or optional values. The assertions below expect the
        // backend to fill in city and library from the sign-up data.
        val started = call {
            auth.signUpStart(SignupStartDto("Nia Das", "nia@example.org", "9811111111", "Nia#12345", "560001", null, "read42"))
        }
        val otp = backend.codeSentTo("9811111111")!!
        val bound = BoundDeviceDto(phone.deviceId, "ANDROID", "1.0", "Pixel", phone.publicKey)
        // Sign-up binds the device's public key at verification. The final login with the same key
        // therefore needs no device confirmation and must return the same user id.
        val session = call { auth.signUpVerify(SignupVerifyDto(started.requestId, otp, bound)) }
        assertTrue(session.isNewUser)
        assertEquals("Bengaluru", session.user!!.city)
        assertEquals("lib-1", session.user!!.library!!.id)
        assertEquals(session.user!!.id, login("9811111111", "Nia#12345", phone).user!!.id)
    }

    @Test
    fun forgottenPasswordIsResetWithTheTextedCode() = runBlocking {
        call { auth.forgotPassword(ForgotDto("9876543210")) }
        // The code is sent again; the latest request and its code reset the password.
        val requested = call { auth.resendEmail("9876543210") }
        val otp = backend.codeSentTo("9876543210")!!
        call { auth.resetPassword(ResetDto(requested.requestId, otp, "NewSecret#1")) }
        // A wrong password yields INVALID_CREDENTIALS even on an unregistered device, so the
        // password is checked before the device.
        assertEquals("INVALID_CREDENTIALS", apiError { login("9876543210", "Secret#123", TestDeviceKey("phone-a")) }.code)
        // The new password is accepted; the unregistered device still has to be confirmed.
        try {
            login("9876543210", "NewSecret#1", TestDeviceKey("phone-a"))
            fail("the device must be confirmed")
        } catch (e: DeviceChangeRequired) {
        }
    }

    @Test
    fun refreshRotatesTokensAndBoundSessionsMustSign() = runBlocking {
        // A code sign-in is not bound to a key: the plain refresh renews it.
        val requested = call { authApi.requestOtp(OtpRequestDto("9876543210")) }
        val device = DeviceDto("phone-a", "ANDROID", "1.0", "Pixel")
        val otpSession = call {
            authApi.verifyOtp(OtpVerifyDto("9876543210", backend.codeSentTo("9876543210")!!, requested.requestId, device))
        }
        // execute() runs the call synchronously and returns the raw Response, skipping safeCall,
        // so the HTTP status can be asserted directly.
        val renewed = authApi.refreshSession(RefreshDto(otpSession.refreshToken)).execute()
        assertEquals(200, renewed.code())
        assertNotEquals(otpSession.refreshToken, renewed.body()!!.refreshToken)
        // The rotated-out token is refused with 401, so a refresh token works only once.
        assertEquals(401, authApi.refreshSession(RefreshDto(otpSession.refreshToken)).execute().code())

        // A password sign-in is bound to the device key: only the signed refresh renews it.
        val key = TestDeviceKey("phone-b")
        val required = try {
            login("9876543210", "Secret#123", key)
            throw AssertionError()
        } catch (e: DeviceChangeRequired) {
            e
        }
        val bound = confirmDevice("9876543210", required.requestId, key)
        // The plain refresh answers 400, not 401, for a bound session. The same token still works
        // below once it is signed.
        assertEquals(400, authApi.refreshSession(RefreshDto(bound.refreshToken)).execute().code())
        // This signature covers "refresh|" plus the refresh token instead of a challenge nonce, so
        // no challenge call comes first.
        val signed = auth.refresh(SignedRefreshDto(bound.refreshToken, key.deviceId, key.sign("refresh|${bound.refreshToken}"))).execute()
        assertEquals(200, signed.code())
        assertFalse(signed.body()!!.accessToken.isEmpty())
    }
}
