package unnamed

import com.quabenia.educationlibrary.domain.AppConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * The app-wide settings (version gate, goals, support phone) and their refresh.
 */
interface ErrorReporter {
    val config: StateFlow<AppConfig>

    suspend fun refreshConfig()
}
