package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto
import com.quabenia.educationlibrary.data.remote.dto.MeConfigDto

class FeatureFlagRepository(
    context: Context,
    val configRepository: ConfigRepository,
    val authRepository: AuthApi,
    val tokenStorage: TokenStorage,
    val sessionManager: IoDispatcher,
    val serializer: ConfigStore
) {
    val prefs: SharedPreferences = context.getSharedPreferences("feature_flags", Context.MODE_PRIVATE)
    val flagsSerializer = CoreHelpers.mapSerializer(StringCodec.INSTANCE, BooleanCodec.INSTANCE)

    /**
     * Only debug builds load saved flags; other builds start from DEFAULT_FLAGS, where all five
     * flags are false.
     */
    val _flags = CoreHelpers.newState(
        if (BuildConfig.DEBUG) {
            val preferencesStore = prefs.getString("flags", null)

            if (preferencesStore == null) {
                FeatureFlags(emptyMap())
            } else {
                FeatureFlags(
                    runCatching {
                        // A stored value that fails to decode becomes an empty map instead of
                        // failing construction.
                        serializer.decode(flagsSerializer, preferencesStore) as Map<String, Boolean>
                    }.getOrNull() ?: emptyMap()
                )
            }
        } else DEFAULT_FLAGS
    )
    val flags = StateHelpers.readOnly(_flags)

    suspend fun fetchFeatureFlags() {
        // Non-debug builds never fetch, so their flags stay at DEFAULT_FLAGS.
        if (!BuildConfig.DEBUG) return

        // Signed-in users get their own config, everyone else the app-wide one.
        val flags = runCatching {
            if (tokenStorage.read("access_token") != null)
                (sessionManager.execute(FeatureFlagRequest(this, 0)) as MeConfigDto).flags
            else
                (sessionManager.execute(FeatureFlagRequest(this, 1)) as AppConfigDto).flags
        }.getOrNull()
        // A failed or cast-mismatched request leaves both the saved copy and the current state
        // unchanged.
        if (flags != null) {
            // Saved first so the next debug launch starts from these flags.
            prefs.edit().putString("flags", serializer.encode(flagsSerializer, flags)).apply()
            _flags.setState(null, FeatureFlags(flags))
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
