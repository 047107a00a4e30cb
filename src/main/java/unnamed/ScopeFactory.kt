package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The repositories' application scope and their short-lived caches. The scope lives as long as
 * the process; one failed job does not cancel the others.
 */
class ScopeFactory(private val changes: EventRepository, private val tokenStorage: TokenStorage) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * A cache of [loader]'s value, kept for 30 seconds for the same signed-in user and the same
     * version of the change bus: a sign-in as someone else or any reported change reloads.
     */
    @Suppress("UNCHECKED_CAST")
    fun <V : Any> create(loader: suspend () -> Any?): ExpiringCache<V> =
        ExpiringCache(
            { tokenStorage.currentUser.value?.id },
            { changes.events.value },
            { System.currentTimeMillis() },
        ) { loader() as V? }

    companion object {
        @JvmStatic
        fun launch(factory: ScopeFactory, block: suspend CoroutineScope.() -> Unit): Job =
            factory.scope.launch(block = block)
    }
}
