package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Sign-in and the session, as the app uses them: OtpAuthRepository against the backend and
 * AuthSessionRepository over the bundled data/users.json implement it.
 */
interface ApiService {
    fun observeState(): Flow<User?>

    suspend fun requestOtp(phone: String): Boolean

    suspend fun verifyOtp(phone: String, code: String): User?

    suspend fun signOut()
}
