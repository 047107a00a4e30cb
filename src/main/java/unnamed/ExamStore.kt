package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.withContext

class ExamStore(
    private val scope: SessionHolder,
    private val repository: CourseDao,
) {
    /**
     * The scores, each a share of correct answers from 0.0 to 1.0, that other students got in the
     * assessment [first]: the bundled leaderboard's and those of attempts stored on the device by
     * students other than [second].
     */
    suspend fun fetchScores(first: String, second: String): Collection<Any?> {
        // Runs on the session dispatcher.
        val fetched: Collection<Any?> = withContext(scope.dispatcher, SessionListJob(scope, first, null, 1))
        val stored: Iterable<Any?> = performSuspending(repository.db, true, false, CourseQueryJob(first, second, 0))
        // Stored results come before fetched ones in the joined list.
        return stored.plus(fetched)
    }
}
