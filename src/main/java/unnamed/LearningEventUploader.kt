/*
 * Keeps learning events in a local buffer capped at 100 and uploads the whole buffer in one batch.
 * An upload runs from syncTask at construction, after each record, and on each repository change
 * seen by observeEvents. Every path goes through uploadPending, which clears the sent ids on
 * success or on a failure that can't be retried, and leaves them for a later attempt otherwise.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.LearningEventDto
import com.quabenia.educationlibrary.data.remote.dto.LearningEventsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import java.time.Instant
import java.util.UUID

class LearningEventUploader(
    val config: ConfigSource,
    val errorMapper: ApiErrorMapper,
    val repository: EventRepository,
    val buffer: EventBuffer,
    val courseCache: CourseCacheRepository,
    scopeFactory: ScopeFactory,
) : EventSink {

    val syncTask = ScopeFactory.launch(scopeFactory) { uploadPending() }

    override suspend fun record(ownerId: String, event: LearningEvent) {
        val mappedEvent = LearningEventDto(
            UUID.randomUUID().toString(),
            event.type.name,
            event.courseId,
            event.contentId,
            Instant.ofEpochMilli(event.timestamp).toString(),
            event.durationMinutes
        )
        // The local buffer holds at most 100 events.
        synchronized(buffer) {
            // Appending before takeLast drops the oldest events first: 100 buffered plus one new
            // keeps entries 2 to 101. The lock stops two concurrent records from losing each
            // other's append.
            buffer.replaceAll((buffer.load() + mappedEvent).takeLast(100))
        }
        if (uploadPending()) {
            if (event.type.name == "PDF_READ") courseCache.cache.remove(event.courseId)
            repository.notifyChanged()
        }
    }

    fun observeEvents(ownerId: String): Flow<Boolean> {
        return repository.events.mapLatest { uploadPending() }
    }

    suspend fun uploadPending(): Boolean {
        val snapshot = buffer.load()
        if (snapshot.isEmpty()) return true

        // Only this snapshot's ids are removed later, so events recorded while the upload runs
        // stay buffered.
        val eventIds = snapshot.map { it.eventId }.toSet()
        return try {
            errorMapper.safeCall { config.sendEvents(LearningEventsDto(snapshot)) }
            buffer.remove(eventIds)
            true
        } catch (exp: UploadException) {
            // Failed events are dropped unless the failure may succeed on a later attempt.
            val shouldRemove = !RetryableErrors.isRetryable(exp) && exp !is CancellationError
            if (shouldRemove) {
                buffer.remove(eventIds)
            }
            false
        }
    }
}
