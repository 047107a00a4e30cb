package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs beside the config refresh at start-up and keeps the splash screen up for a short minimum
 * time, so it does not flash.
 */
class StartupJob(
    private val kind: Int,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(MIN_SPLASH_MS)
    }

    companion object {
        const val MIN_SPLASH_MS = 500L
    }
}
