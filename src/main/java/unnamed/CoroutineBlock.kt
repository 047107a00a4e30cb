package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The start-up task MainActivity launches in its lifecycle scope (kind 1): when the holder's
 * condition holds, the app config is refreshed from the server.
 */
class CoroutineBlock(
    private val holder: CryptoInfoHolder,
    private val completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (holder.condition.invoke() == true) {
            holder.activity.configRepository.refreshConfig()
        }
    }
}
