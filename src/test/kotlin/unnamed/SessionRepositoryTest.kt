/*
 * Builds SessionRepository on a fake ApiService, whose state flow emits one given user, and on a
 * sink that records each event with its owner id. It checks what a focus session files and what
 * happens with nobody signed in.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionRepositoryTest {
    private val recorded = ArrayList<Pair<String, LearningEvent>>()

    private fun repository(user: User?): SessionRepository {
        val service = object : ApiService {
            override fun observeState(): Flow<User?> = flowOf(user)
            override suspend fun requestOtp(phone: String) = true
            override suspend fun verifyOtp(phone: String, code: String): User? = null
            override suspend fun signOut() {}
        }
        val sink = object : EventSink {
            override suspend fun record(ownerId: String, event: LearningEvent) {
                recorded += ownerId to event
            }
        }
        return SessionRepository(DocumentRepository(service), sink, WallClock(0), 0)
    }

    @Test
    fun focusSessionIsFiledUnderTheSignedInStudent() = runBlocking {
        val repository = repository(User("u1", "Asha", "9000000000", null, null))
        // Worked cases: 0 minutes records nothing, while 25 minutes with a null course is filed as
        // FOCUS_SESSION under course "general".
        repository.startFocusSession(0, "maths")
        assertTrue(recorded.isEmpty())

        repository.startFocusSession(25, null)
        val (owner, event) = recorded.single()
        assertEquals("u1", owner)
        assertEquals("general", event.courseId)
        assertEquals(EventType.FOCUS_SESSION, event.type)
        assertEquals(25, event.durationMinutes)
    }

    @Test
    fun noSignedInStudentRecordsNothing() = runBlocking {
        // With a null user, recordSession is expected to fail with exactly CancellationError and
        // to leave the sink empty.
        val failure = runCatching { repository(null).recordSession("c1", "v1", EventType.VIDEO_WATCHED) }.exceptionOrNull()
        assertEquals(CancellationError::class.java, failure?.javaClass)
        assertTrue(recorded.isEmpty())
    }
}
