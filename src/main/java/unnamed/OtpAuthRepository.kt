/*
 * Signs in by one-time code through the remote auth API. requestOtp must succeed for a phone
 * before verifyOtp, because the server's request id is kept per phone and sent back with the code
 * and device details. A successful verification handles pending events, resets the course cache
 * and saves tokens and user, and observeState then reflects the stored user. signOut tries to
 * upload pending events and notify the server, then clears local state.
 */
package unnamed

import android.os.Build

import com.quabenia.educationlibrary.BuildConfig
import com.quabenia.educationlibrary.data.remote.dto.DeviceDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.RefreshDto
import dagger.Lazy
import kotlinx.coroutines.flow.Flow

class OtpAuthRepository(
    val authService: AuthApi,
    private val sessionStorage: TokenStorage,
    private val apiExecutor: ApiErrorMapper,
    private val cacheRepository: Lazy<CourseCacheRepository>,
    private val eventUploader: Lazy<LearningEventUploader>,
    private val eventBuffer: EventBuffer,
) : ApiService {

    override fun observeState(): Flow<User?> = sessionStorage.currentUser

    /**
     * Holds the request id of the latest OTP request for each phone. A resend overwrites it, and a
     * successful verification removes it.
     */
    private val requestIds = mutableMapOf<String, String>()

    @Throws(ApiException::class)
    override suspend fun requestOtp(phone: String): Boolean {
        return try {
            val result = apiExecutor.safeCall { authService.requestOtp(OtpRequestDto(phone)) }
            requestIds[phone] = result.requestId
            true
        } catch (e: ApiException) {
            // Only NOT_REGISTERED becomes false; every other ApiException reaches the caller.
            if (e.code == "NOT_REGISTERED") {
                false
            } else {
                throw e
            }
        }
    }

    @Throws(ApiException::class)
    override suspend fun verifyOtp(phone: String, code: String): User? {
        val requestId = requestIds[phone]
        // If this phone has no prior successful requestOtp, verification fails as expired before
        // any network call is made.
        requestId ?: throw ApiException("OTP_EXPIRED", "This code has expired. Tap Resend to get a new one.", emptyMap())
        val device = DeviceDto(
            sessionStorage.device.keyId(),
            "ANDROID",
            BuildConfig.VERSION_NAME,
            Build.MODEL,
        )
        val session = try {
            apiExecutor.safeCall {
                authService.verifyOtp(OtpVerifyDto(phone, code, requestId, device))
            }
        } catch (e: ApiException) {
            // A wrong code returns null and keeps the request id, so the user can try again
            // without requesting a new code.
            if (e.code == "OTP_INVALID") {
                return null
            } else {
                throw e
            }
        }

        val user = session.user
            ?: throw ApiException("BAD_RESPONSE", "This code has expired. Tap Resend to get a new one.", emptyMap())
        val existingUserId = (sessionStorage.currentUser.value)?.id

        // Buffered events are dropped when the signed-in user changes, including when no user was
        // stored before, so they are not sent under the new account.
        if (existingUserId != user.id) {
            synchronized(eventBuffer) { eventBuffer.replaceAll(emptyList()) }
        }

        cacheRepository.get().resetCache()
        sessionStorage.saveTokens(session.accessToken, session.refreshToken)
        sessionStorage.saveUser(user)
        requestIds.remove(phone)
        return user.toDomain()
    }

    override suspend fun signOut() {
        // Flush pending events before token is cleared
        runCatching { eventUploader.get().uploadPending() }
        // The buffer is emptied whether or not the upload above succeeded, so events that failed
        // to send are discarded.
        synchronized(eventBuffer) { eventBuffer.replaceAll(emptyList()) }
        cacheRepository.get().resetCache()

        val refreshToken = sessionStorage.getToken("refresh_token")
        if (refreshToken != null) {
            // A failed server logout is ignored, so local tokens and user are still cleared.
            runCatching {
                apiExecutor.safeCall { authService.logout(RefreshDto(refreshToken)) }
            }
        }
        sessionStorage.clear()
    }
}
