package unnamed

import androidx.room.util.performSuspending
import kotlinx.coroutines.withContext

class ExamStore(
    private val session: SessionHolder,
    private val courseDao: CourseDao,
) {
    /**
     * The scores, each a share of correct answers from 0.0 to 1.0, that other students got in the
     * assessment [assessmentId]: the bundled leaderboard's and those of attempts stored on the device by
     * students other than [studentId].
     */
    suspend fun fetchScores(assessmentId: String, studentId: String): Collection<Any?> {
        // Runs on the session dispatcher.
        val fetched: Collection<Any?> = withContext(session.dispatcher, SessionListJob(session, assessmentId, null, 1))
        val stored: Iterable<Any?> = performSuspending(courseDao.db, true, false, CourseQueryJob(assessmentId, studentId, 0))
        // Stored results come before fetched ones in the joined list.
        return stored.plus(fetched)
    }
}
