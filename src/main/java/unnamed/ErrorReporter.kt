package unnamed

import com.quabenia.educationlibrary.domain.AppConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's remote configuration: the last known config, and a refresh from the server.
 */
interface ErrorReporter {
    val config: StateFlow<AppConfig>

    suspend fun refreshConfig()
}
