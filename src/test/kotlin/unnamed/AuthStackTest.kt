/*
 * Checks how the client from StubClient treats headers and tokens. Authenticated calls must carry
 * a bearer token, and the config call must carry none. An expired access token must lead to
 * exactly one refresh and a retry. A refused refresh must clear both stored tokens. Each test
 * signs in with a texted code through signIn, which stores the tokens, then reads the requests the
 * server recorded in order with takeRequest.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.quabenia.educationlibrary.data.remote.dto.DeviceDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.RefreshDto
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The client as ServiceProvider builds it (cases 5, 6, 7, 12, 14): AuthInterceptor and the logging
 * holder as interceptors, TokenRefreshAuthenticator, Retrofit on BuildSettings.apiBaseUrl.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthStackTest {
    private val server = StubServer.start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val app = StubClient(server, context)
    private val json = app.json
    private val deviceKeys = app.deviceKeys
    private val tokens = app.tokens
    private val mapper = app.mapper
    /**
     * All tests share this Retrofit and the token store behind it, so tokens saved by signIn are
     * the ones the client attaches.
     */
    private val retrofit = app.retrofit

    private val authApi = retrofit.create(AuthApi::class.java)
    private val lessonApi = retrofit.create(LessonApi::class.java)

    @After
    fun tearDown() = server.close()

    /** Signs in with a texted code and stores the session as the app does. */
    private fun signIn() = runBlocking {
        val requested = mapper.safeCall { authApi.requestOtp(OtpRequestDto("9876543210")) }
        val code = server.backend.codeSentTo("9876543210")!!
        val device = DeviceDto(deviceKeys.keyId(), "ANDROID", "1.0", "Pixel")
        val session = mapper.safeCall { authApi.verifyOtp(OtpVerifyDto("9876543210", code, requested.requestId, device)) }
        tokens.saveTokens(session.accessToken, session.refreshToken)
        // Drains the code request and the verify request from the server's log. The test's own
        // requests are then the first ones takeRequest returns.
        repeat(2) { server.takeRequest() }
    }

    @Test
    fun authenticatedCallsCarryTheTokenAndNoAuthCallsDoNot() = runBlocking {
        signIn()
        assertEquals("u-1", mapper.safeCall { lessonApi.load() }.id)
        val me = server.takeRequest()!!
        // The header must hold the access token that is in storage after the call.
        assertEquals("Bearer ${tokens.getToken("access_token")}", me.getHeader("Authorization"))
        mapper.safeCall { authApi.getAppConfig() }
        val config = server.takeRequest()!!
        // The test expects neither an Authorization header nor an X-No-Auth header on the wire for
        // getAppConfig.
        assertNull(config.getHeader("Authorization"))
        assertNull(config.getHeader("X-No-Auth"))
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        signIn()
        val oldAccess = tokens.getToken("access_token")
        // Sixteen simulated minutes expire the access token. The call to me must then succeed
        // after a token refresh, which bounds the token's lifetime below sixteen minutes.
        server.backend.advanceClock(Duration.ofMinutes(16))
        assertEquals("u-1", mapper.safeCall { lessonApi.load() }.id)
        assertNotEquals(oldAccess, tokens.getToken("access_token"))
        // Takes the first three recorded requests in order; the !! fails if fewer were made. The
        // expected sequence is me, refresh, and me retried.
        val paths = List(3) { server.takeRequest()!!.requestUrl!!.encodedPath }
        assertEquals("/api/v1/me", paths[0])
        // Only the start of the refresh path is checked.
        assertEquals(true, paths[1].startsWith("/api/v1/auth/refresh"))
        assertEquals("/api/v1/me", paths[2])
    }

    @Test
    fun refusedRefreshClearsTheSessionAndEndsInUnauthorized() = runBlocking {
        signIn()
        val refreshToken = tokens.getToken("refresh_token")!!
        // Signing out on the server ends the session, so the stored tokens no longer work.
        mapper.safeCall { authApi.logout(RefreshDto(refreshToken)) }
        // logout ended the session on the server while both tokens were still stored locally. This
        // call must fail with Unauthorized rather than with any other error.
        try {
            mapper.safeCall { lessonApi.load() }
            throw AssertionError("expected Unauthorized")
        } catch (e: Unauthorized) {
        }
        // After the refused refresh, both tokens are gone from storage.
        assertNull(tokens.getToken("access_token"))
        assertNull(tokens.getToken("refresh_token"))
    }
}
