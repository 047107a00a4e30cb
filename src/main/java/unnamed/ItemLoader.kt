/*
 * Supplies suspend blocks for other code to run: one refetches every item by id and writes the
 * list into the loader's state, another returns its input unchanged when the entry list is empty.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Reloads every item by its id and publishes the list when loading succeeded.
internal fun ItemLoader.reloadItems(): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // A failure in getAll or in any getById is caught by runCatching, so the state is left as
        // it was.
        repository.getAll().map { item -> repository.getById(item.id) }
    }.onSuccess { items ->
        state.update { current -> current.copy(items = items) }
    }
}

@Suppress("UNUSED_PARAMETER")
internal fun firstEntryCheck(entries: List<Any?>, results: ArrayList<Any?>): suspend (Any?) -> Any? = { input ->
    val iterator = entries.iterator()
    if (!iterator.hasNext()) {
        input
    } else {
        if (iterator.next() == null) {
            throw NullPointerException()
        }
        Intrinsics.throwJavaNpe()
        null
    }
}
