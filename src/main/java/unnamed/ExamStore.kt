package unnamed

import kotlinx.coroutines.withContext

class ExamStore(
    private val scope: SessionHolder,
    private val repository: CourseDao,
) {
    suspend fun fetchScores(first: String, second: String): Collection<Any?> {
        // Runs on the session dispatcher.
        val fetched: Collection<Any?> = withContext(scope.dispatcher, SessionListJob(scope, first, null, 1))
        val stored: Iterable<Any?> = CoroutineUtil.runQuery(repository.db, true, false, CourseQueryJob(first, second, 0))
        // Stored results come before fetched ones in the joined list.
        return stored.plus(fetched)
    }
}
