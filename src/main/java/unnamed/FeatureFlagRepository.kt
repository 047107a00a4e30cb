/*
 * Holds feature flags, a map from flag name to Boolean, in a StateFlow that is seeded when the
 * repository is built and replaced only by fetchFeatureFlags. In debug builds the seed is the JSON
 * last saved under "flags" in private preferences. A fetch asks the server, saves the new map
 * there and then publishes it. In release builds the seed is DEFAULT_FLAGS and a fetch returns at
 * once, so the flags keep those values.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.quabenia.educationlibrary.BuildConfig
import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto
import com.quabenia.educationlibrary.data.remote.dto.MeConfigDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class FeatureFlagRepository(
    context: Context,
    val configRepository: ConfigRepository,
    val authRepository: AuthApi,
    val tokenStorage: TokenStorage,
    val errorMapper: ApiErrorMapper,
    val serializer: Json
) {
    val prefs: SharedPreferences = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
    val flagsSerializer = MapSerializer(String.serializer(), Boolean.serializer())

    val _flags = MutableStateFlow(
        if (BuildConfig.DEBUG) {
            val stored = prefs.getString("flags", null)

            if (stored == null) {
                FeatureFlags(emptyMap())
            } else {
                FeatureFlags(
                    runCatching {
                        // Stored JSON that fails to decode falls back to an empty map, the same as
                        // when nothing was stored.
                        serializer.decodeFromString(flagsSerializer, stored) as Map<String, Boolean>
                    }.getOrNull() ?: emptyMap()
                )
            }
        } else DEFAULT_FLAGS
    )
    val flags = _flags.asStateFlow()

    suspend fun fetchFeatureFlags() {
        if (!BuildConfig.DEBUG) return

        // Signed-in users get their own config, everyone else the app-wide one.
        val flags = runCatching {
            if (tokenStorage.getToken("access_token") != null)
                (errorMapper.safeCall(FeatureFlagRequest(this, 0)) as MeConfigDto).flags
            else
                (errorMapper.safeCall(FeatureFlagRequest(this, 1)) as AppConfigDto).flags
        }.getOrNull()
        // Any failure, in the call or in the cast to the expected DTO, gives null and leaves both
        // the saved copy and the current flags unchanged.
        if (flags != null) {
            prefs.edit().putString("flags", serializer.encodeToString(flagsSerializer, flags)).apply()
            _flags.value = FeatureFlags(flags)
        }
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = FeatureFlags(
            listOf("NOTIFICATIONS", "CAROUSEL", "DOWNLOADS_VIDEO", "DOWNLOADS_PDF", "CONTACT_US")
                .associateWith { false }
        )
    }
}
