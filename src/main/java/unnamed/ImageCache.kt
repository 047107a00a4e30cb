package unnamed

import com.quabenia.educationlibrary.domain.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app configuration of the local side: there is no server to ask, so the defaults stand.
 */
class ImageCache : ErrorReporter {
    override val config: StateFlow<AppConfig> = MutableStateFlow(AppConfig.DEFAULT).asStateFlow()

    override suspend fun refreshConfig() {
    }
}
