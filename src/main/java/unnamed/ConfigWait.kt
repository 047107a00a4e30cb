package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the app config from the server; the splash screen waits for it only a bounded time.
 */
class ConfigWait(
    private val owner: SplashViewModel,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.configSource.refreshConfig()
    }
}
