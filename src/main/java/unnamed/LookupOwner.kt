package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a keyed lookup's results (SuspendTaskRunner case 1): each result is emitted on [state];
 * a success clears [errors] and counts one more refresh.
 */
interface LookupOwner {
    val api: LookupApi
    val errors: MutableStateFlow<Boolean>
    val refreshCount: MutableStateFlow<Int>
    val state: MutableSharedFlow<Result<Any?>>
}

/** Looks a value up by its key. */
interface LookupApi {
    suspend fun lookup(key: String): Any?
}
