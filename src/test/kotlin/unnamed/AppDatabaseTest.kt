/*
 * Exercises the DAOs of the database that StorageFactory.create opens on the Robolectric
 * application context. It covers per-student filtering and ordering of attempts and learning
 * activities, and that subscriptions persist after close and reopen. Each test opens its own
 * handle and closes it at the end. The subscription test relies on a second create reading back
 * what the first handle wrote.
 */
package unnamed

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Every row gets id 0 and the same fixed remaining fields. Only student, assessment, score and
     * timestamp vary between the inserted attempts.
     */
    private fun attempt(userId: String, assessmentId: String, score: Int, at: Long) =
        AttemptRecord(0, userId, assessmentId, "c1", "Quiz $assessmentId", "Course", "TEST", score, 10, at)

    @Test
    fun attemptsOfOneStudentComeNewestFirst() = runBlocking {
        val db = StorageFactory.create(context)
        val dao = db.attemptDao()
        dao.insert(attempt("u1", "a1", 4, 1_000))
        dao.insert(attempt("u1", "a2", 7, 3_000))
        dao.insert(attempt("u2", "a1", 9, 2_000))

        // The u2 row at 2_000 falls in time between the two u1 rows. The expected [a2, a1]
        // therefore shows both the student filter and descending time (3_000 before 1_000).
        val rows = dao.attempts("u1")

        assertEquals(listOf("a2", "a1"), rows.map { it.assessmentId })
        assertEquals(listOf(7, 4), rows.map { it.score })
        db.close()
    }

    @Test
    fun learningActivityIsReadOldestFirstPerStudent() = runBlocking {
        val db = StorageFactory.create(context)
        val dao = db.learningActivityDao()
        dao.insert(LearningActivity(0, "u1", "c1", "v2", "VIDEO_WATCHED", 5_000, 3))
        dao.insert(LearningActivity(0, "u1", "c1", "focus_1", "FOCUS_SESSION", 1_000, 25))
        dao.insert(LearningActivity(0, "u2", "c1", "p1", "PDF_READ", 2_000, 0))

        // Rows come back by time ascending, not by insertion order: focus_1 at 1_000 comes before
        // v2 at 5_000 even though v2 was inserted first. The u2 row is excluded.
        val rows = dao.activities("u1")

        assertEquals(listOf("focus_1", "v2"), rows.map { it.contentId })
        assertEquals(listOf(25, 3), rows.map { it.minutes })
        db.close()
    }

    @Test
    fun subscriptionsSurviveReopeningAndEnrollingTwiceKeepsOneRow() = runBlocking {
        val first = StorageFactory.create(context)
        first.subscriptionDao().insert(CourseSubscription("u1", "c1", null))
        // The same student and course are inserted a second time with a non-null third field.
        // After reopening, u1 must still list c1 only once.
        first.subscriptionDao().insert(CourseSubscription("u1", "c1", "pay_1"))
        first.subscriptionDao().insert(CourseSubscription("u2", "c2", null))
        first.close()

        // A second open validates the stored schema against the open delegate's.
        val second = StorageFactory.create(context)
        assertEquals(listOf("c1"), second.subscriptionDao().subscribedCourseIds("u1"))
        second.close()
    }
}
