package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The app's change bus: a repository calls [notifyChanged] after the server accepted a change,
 * and whoever observes [events] reads again. [events] carries a version number that starts at 0,
 * so a new observer reads once at once.
 */
class EventRepository {
    private val version = MutableStateFlow(0L)

    val events: StateFlow<Long> = version.asStateFlow()

    fun notifyChanged() {
        version.update { it + 1 }
    }
}
