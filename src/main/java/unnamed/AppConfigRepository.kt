/*
 * Holds the app configuration as a StateFlow. At construction it is seeded from a JSON copy kept
 * in private shared preferences, or from the default when nothing decodes. refreshConfig fetches a
 * new config, stores its serialized form, and only then publishes it. Any failure leaves the
 * current value untouched.
 */
package unnamed

import android.content.Context
import com.quabenia.educationlibrary.domain.AppConfig
import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

class AppConfigRepository(
    context: Context,
    private val authApi: AuthApi,
    private val errorMapper: ApiErrorMapper,
    private val json: Json,
) : ErrorReporter {
    private val prefs = context.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /**
     * Its initializer calls loadStoredConfig, so prefs must be declared above this line. If the
     * two were swapped, prefs would still be null here.
     */
    private val _config = MutableStateFlow(loadStoredConfig() ?: AppConfig.DEFAULT)
    override val config: StateFlow<AppConfig> = _config.asStateFlow()

    override suspend fun refreshConfig() {
        val dto = runCatching { errorMapper.safeCall { authApi.getAppConfig() } }.getOrNull() ?: return
        prefs.edit().putString(KEY_CONFIG, json.encodeToString(AppConfigDto.serializer(), dto)).apply()
        _config.value = dto.toDomain()
    }

    private fun loadStoredConfig(): AppConfig? =
        prefs.getString(KEY_CONFIG, null)?.let {
            // A stored value that no longer decodes yields null, so the default is used instead of
            // crashing.
            runCatching { json.decodeFromString(AppConfigDto.serializer(), it).toDomain() }.getOrNull()
        }

    companion object {
        private const val KEY_CONFIG = "config"
    }
}
