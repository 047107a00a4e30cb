package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What SuspendTask case 0 reads from its screen: the text is resolved through [repository], kept
 * in [result] and sent on [resolvedEvents]; a failure's message goes to [errors].
 */
interface ResolveViewModel {
    val repository: TextResolver
    val result: MutableStateFlow<String>
    val resolvedEvents: MutableSharedFlow<String>
    val errors: MutableSharedFlow<String>
}

/** Turns a query into its resolved text. */
interface TextResolver {
    suspend fun resolve(query: String): String
}
