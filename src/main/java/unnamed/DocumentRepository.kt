package unnamed

import kotlinx.coroutines.flow.firstOrNull

class DocumentRepository(
    private val client: ApiService,
) {
    suspend fun fetch(): User {
        val result = client.observeState().firstOrNull()
        // No user, or a null first value, throws CancellationError; null is never returned.
        return result ?: throw CancellationError()
    }
}
