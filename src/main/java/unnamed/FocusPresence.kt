package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The focus session and the presence store the application's presence job joins: while a focus
 * session runs, the server is told the student is studying.
 */
class FocusPresence(
    @JvmField val session: DataRepository,
    @JvmField val store: LocalStore,
) {
    /** Set by the application before it launches the presence job, so the job runs once. */
    @JvmField
    var started = false

    /** Lives as long as the application. */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val tracker = PresenceTracker(store, scope)
}
