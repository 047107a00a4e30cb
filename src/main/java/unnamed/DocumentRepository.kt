package unnamed

import kotlinx.coroutines.flow.firstOrNull

class DocumentRepository(
    private val client: ApiService,
) {
    suspend fun fetchDocument(): StudentMatch? {
        val result = client.studentMatches().firstOrNull()
        // No match, or a null first match, throws CancellationError; null is never returned.
        return result ?: throw CancellationError()
    }

    suspend fun openPdf(courseId: String, documentId: String): Any {
        val trimmed = documentId.trim()
        // The trimmed id must match before any network call.
        if (!InputPatterns.idPattern.matches(trimmed)) {
            return InvalidInput
        }
        return try {
            when (val result = client.findStudentMatch(courseId, trimmed)) {
                null -> NotFound
                else -> Found(result)
            }
        } catch (e: ApiCallException) {
            LookupFailed(e.message ?: "")
        }
    }
}
