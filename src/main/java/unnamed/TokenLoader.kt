package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a token fetched from [tokenProvider] (ResumableTask case 0 fetches it); null until a fetch
 * succeeds, and null again after a failed one.
 */
class TokenLoader(@JvmField val tokenProvider: TokenProvider) {
    @JvmField
    val tokenState = MutableStateFlow<Any?>(null)
}

fun interface TokenProvider {
    suspend fun fetch(): String?
}
