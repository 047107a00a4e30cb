/*
 * Tests EventBuffer, which keeps pending learning events as JSON in pending_events.json under
 * filesDir. Every new EventBuffer reads the same file, so one instance's writes are seen by the
 * next. Callers lock the buffer and rewrite the whole list with replaceAll. An unreadable file
 * loads as empty.
 */
package unnamed

import android.app.Application
import com.quabenia.educationlibrary.data.remote.dto.LearningEventDto
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventBufferTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private fun event(id: String) = LearningEventDto(id, "VIDEO_WATCHED", "c1", "v1", "2024-01-01T00:00:00Z", 0)

    @Test
    fun pendingEventsSurviveANewBufferAndOnlySentIdsAreRemoved() {
        val buffer = EventBuffer(context, Json)
        // As LearningEventUploader.enqueueEvent appends.
        for (id in listOf("e1", "e2", "e3")) {
            // Loading, appending and replacing run under one lock, so other writers locking the
            // same buffer cannot interleave. takeLast(100) drops the oldest events beyond 100;
            // with three nothing is dropped.
            synchronized(buffer) { buffer.replaceAll((buffer.load() + event(id)).takeLast(100)) }
        }

        val reopened = EventBuffer(context, Json)
        assertEquals(listOf("e1", "e2", "e3"), reopened.load().map { it.eventId })

        // As uploadPending removes the snapshot it sent.
        reopened.remove(setOf("e1", "e2"))
        // Only e1 and e2 are removed by id, and a new instance reading the file sees e3 alone.
        assertEquals(listOf("e3"), EventBuffer(context, Json).load().map { it.eventId })

        // As a sign-in of another user clears it.
        synchronized(reopened) { reopened.replaceAll(emptyList()) }
        // An empty list written with replaceAll leaves nothing to load.
        assertTrue(reopened.load().isEmpty())
    }

    @Test
    fun anUnreadableFileCountsAsEmptyAndIsReplacedOnTheNextWrite() {
        // Puts unparseable text in the buffer's file before any instance reads it.
        File(context.filesDir, "pending_events.json").writeText("{not json")
        val buffer = EventBuffer(context, Json)
        assertTrue(buffer.load().isEmpty())

        // The write replaces the corrupt content, so the next load parses again and returns e9.
        buffer.replaceAll(buffer.load() + event("e9"))
        assertEquals(listOf("e9"), buffer.load().map { it.eventId })
    }
}
