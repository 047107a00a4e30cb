/*
 * Signs a student in through AuthApi against StubServer: it requests an OTP, then verifies with
 * the code the server kept for that phone, and stores the returned tokens. It then checks that
 * FeatureFlagRepository.fetchFeatureFlags leaves DEFAULT_FLAGS in place and sends nothing.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.quabenia.educationlibrary.data.remote.dto.DeviceDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** A release build (BuildConfig.DEBUG off: pom's release-build test run) keeps every flag off and never asks the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReleaseBuildTest {
    /**
     * Each test instance starts its own server, and tearDown closes it.
     */
    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = StubClient(server, context)

    @After
    fun tearDown() = server.close()

    @Test
    fun releaseBuildKeepsTheDefaultFlagsAndNeverAsks() = runBlocking {
        val authApi = app.retrofit.create(AuthApi::class.java)
        val requested = app.mapper.safeCall { authApi.requestOtp(OtpRequestDto("9876543210")) }
        val device = DeviceDto(app.deviceKeys.keyId(), "ANDROID", "1.0", "Pixel")
        val session = app.mapper.safeCall {
            // The code comes from the server's record of what it texted to that phone. The `!!`
            // therefore needs the requestOtp above to have reached the server.
            authApi.verifyOtp(OtpVerifyDto("9876543210", server.backend.codeSentTo("9876543210")!!, requested.requestId, device))
        }
        app.tokens.saveTokens(session.accessToken, session.refreshToken)
        // Takes the two sign-in requests off the server's queue. The final assertNull then sees
        // only what fetchFeatureFlags would have sent.
        repeat(2) { server.takeRequest() }
        val repository = FeatureFlagRepository(context, app.retrofit.create(ConfigRepository::class.java), authApi, app.tokens, app.mapper, app.json)
        repository.fetchFeatureFlags()
        assertEquals(FeatureFlagRepository.DEFAULT_FLAGS, repository.flags.value)
        assertNull(server.takeRequest())
    }
}
