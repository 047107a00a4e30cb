package unnamed

import com.quabenia.educationlibrary.data.remote.dto.SessionDto
import dagger.Lazy

/**
 * Turns the server's SessionDto into the app's Session and makes it the current one: the same
 * steps as a verified OTP sign-in (OtpAuthRepository.verifyOtp).
 */
class SessionStarter(
    private val tokenStorage: TokenStorage,
    private val eventBuffer: EventBuffer,
    private val courseCache: Lazy<CourseCacheRepository>,
) {
    fun start(session: SessionDto): Session {
        val user = session.user
            ?: throw ApiException("BAD_RESPONSE", "The server's answer had no user. Please try again.", emptyMap())
        // Buffered events are dropped only when a different user signs in.
        if (tokenStorage.currentUser.value?.id != user.id) {
            synchronized(eventBuffer) { eventBuffer.replaceAll(emptyList()) }
        }
        courseCache.get().resetCache()
        tokenStorage.saveTokens(session.accessToken, session.refreshToken)
        tokenStorage.saveUser(user)
        return Session(user.toDomain(), session.isNewUser)
    }
}
