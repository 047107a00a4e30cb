package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Sends the presence when a focus phase starts running and clears it when the phase stops. The
 * store swallows failures, so a lost presence never disturbs the session.
 */
class PresenceTracker(
    private val store: LocalStore,
    private val scope: CoroutineScope,
) {
    private var job: Job? = null

    /** The presence lasts until the running phase ends: startedAt plus duration, in epoch ms. */
    fun start(startedAt: Long, duration: Long) {
        job?.cancel()
        job = scope.launch { store.sendMessage("", startedAt + duration) }
    }

    fun stop() {
        job?.cancel()
        job = scope.launch { store.refresh() }
    }
}
