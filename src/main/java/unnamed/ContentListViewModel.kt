package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SuspendTask case 2 reads from its content list: the action of an item is sent through
 * [contentRepository] for [userId] while the item's id is in [pendingIds], and the outcome goes to
 * [events].
 */
interface ContentListViewModel {
    val contentRepository: ContentRepository
    val userId: String
    val pendingIds: MutableStateFlow<Set<Any?>>
    val events: MutableSharedFlow<Any>
}

/** Sends the action of content item [itemId] of kind [kind] ("VIDEO" or "PDF") for [userId]. */
interface ContentRepository {
    suspend fun submit(userId: String, itemId: String, kind: String): Any?
}

/** The action of item [itemId] went through. */
data class ContentActionSucceeded(@JvmField val itemId: String)

/** The action failed with [message]. */
data class ContentActionFailed(@JvmField val message: String)
