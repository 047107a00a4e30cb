package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a loaded list (SuspendTaskRunner case 2): [items] gets the fetched list, or an empty one
 * when the fetch fails, and then the source is asked to load again.
 */
interface ListOwner {
    val api: ListApi
    val items: MutableStateFlow<List<Any?>>
}

/** Where the list comes from. */
interface ListApi {
    suspend fun fetchAll(): List<Any?>
    suspend fun load()
}
