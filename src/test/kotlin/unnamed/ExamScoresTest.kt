/*
 * Checks that TypedWrapper(store).resolveGroups turns a student's time records into score cards.
 * It keeps one card per assessment and orders them newest first. Only tests are ranked, against
 * the best stored attempt of each other student read through ExamStore's attempt DAO.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J17 local side: score cards are worked out from the attempts kept on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExamScoresTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun attempt(userId: String, assessmentId: String, score: Int, at: Long) =
        AttemptRecord(0, userId, assessmentId, "c1", "Test $assessmentId", "Course", "TEST", score, 10, at)

    private fun record(assessmentId: String, type: AssessmentType, score: Int, total: Int, at: Long) =
        TimeRecord("u1", assessmentId, "c1", "Test $assessmentId", "Course", type, score, total, at)

    @Test
    fun bestAttemptOfEachTestIsRankedAgainstOtherStudents() = runBlocking {
        val db = StorageFactory.create(context)
        val dao = db.attemptDao()
        // Each other student's best score on a1 counts: u2 has 9/10 = 0.9, and u3's better attempt
        // gives 8/10 = 0.8.
        dao.insert(attempt("u2", "a1", 9, 1_000))
        dao.insert(attempt("u3", "a1", 8, 1_000))
        dao.insert(attempt("u3", "a1", 5, 1_500))
        // The student's own stored attempts and other assessments do not count.
        dao.insert(attempt("u1", "a1", 10, 500))
        dao.insert(attempt("u2", "a2", 10, 500))
        val store = ExamStore(SessionHolder(AssetJsonReader(context, Json), Dispatchers.IO), dao)

        // The two a1 records collapse into one card with the 8/10 attempt and its time 2_000. The
        // single q1 quiz record becomes a card without a rank.
        val cards = TypedWrapper(store).resolveGroups(
            "u1",
            listOf(
                record("a1", AssessmentType.TEST, 7, 10, 1_000),
                record("a1", AssessmentType.TEST, 8, 10, 2_000),
                record("q1", AssessmentType.QUIZ, 3, 5, 3_000),
            ),
        )

        // Newest first; only the test gets a rank: 0.9 beats 0.8, the equal 0.8 does not.
        assertEquals(
            listOf(
                AssessmentScore("q1", "Test q1", "Course", AssessmentType.QUIZ, 3, 5, 1, 3_000, null),
                AssessmentScore("a1", "Test a1", "Course", AssessmentType.TEST, 8, 10, 2, 2_000, Rank(2, 4)),
            ),
            cards,
        )
        db.close()
    }
}
