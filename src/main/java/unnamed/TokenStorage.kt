package unnamed

import android.content.Context
import com.quabenia.educationlibrary.data.remote.dto.UserDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * The session on this device: the access and refresh tokens and the signed-in user, kept in the
 * private preferences file "session_tokens". Reads are synchronous, so the OkHttp interceptor and
 * authenticator can call them on their own threads.
 */
class TokenStorage(
    context: Context,
    private val json: Json,
    val device: DatabaseHelper,
    clock: ClockSource,
) {
    private val prefs = context.getSharedPreferences("session_tokens", Context.MODE_PRIVATE)

    private val _currentUser = MutableStateFlow(loadUser())

    /** The signed-in user, or null when signed out; a stored user that cannot be read counts as none. */
    val currentUser: StateFlow<User?> = _currentUser.asStateFlow()

    private fun loadUser(): User? {
        val stored = prefs.getString(KEY_USER, null) ?: return null
        return runCatching { json.decodeFromString(UserDto.serializer(), stored).toDomain() }.getOrNull()
    }

    /** [key] is "access_token" or "refresh_token"; null when nothing is stored. */
    fun getToken(key: String): String? = prefs.getString(key, null)

    fun saveTokens(accessToken: String, refreshToken: String) {
        prefs.edit().putString(KEY_ACCESS, accessToken).putString(KEY_REFRESH, refreshToken).apply()
    }

    fun saveUser(user: UserDto) {
        prefs.edit().putString(KEY_USER, json.encodeToString(UserDto.serializer(), user)).apply()
        _currentUser.value = user.toDomain()
    }

    /** Removes both tokens and the user; observers of [currentUser] see null. */
    fun clear() {
        prefs.edit().clear().apply()
        _currentUser.value = null
    }

    private companion object {
        const val KEY_ACCESS = "access_token"
        const val KEY_REFRESH = "refresh_token"
        const val KEY_USER = "user"
    }
}
