package unnamed

import kotlinx.coroutines.withContext

internal class CombinedListLoader(
    private val scope: SessionHolder,
    private val repository: CourseDao,
) {
    suspend fun magnatune(first: String, second: String): Collection<Any?> {
        // Runs on the session dispatcher.
        val fetched: Collection<Any?> = withContext(scope.dispatcher, SessionListJob(scope, first, null, 1))
        val stored: Iterable<Any?> = CoroutineUtil.runQuery(repository.db, true, false, CourseQueryJob(first, second, 0))
        // Stored results come before fetched ones in the joined list.
        return stored.plus(fetched)
    }
}
