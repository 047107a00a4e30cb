package unnamed

import android.content.Context
import com.quabenia.educationlibrary.data.remote.dto.LearningEventDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.io.File

/**
 * The learning events not yet sent, kept as a JSON list in filesDir/pending_events.json so they
 * survive a restart. Callers lock on the buffer around read-modify-write; the methods take the
 * same lock.
 */
class EventBuffer(context: Context, private val json: Json) {
    private val file = File(context.filesDir, "pending_events.json")
    private val listSerializer = ListSerializer(LearningEventDto.serializer())

    /** A missing or unreadable file counts as an empty buffer. */
    @Synchronized
    fun load(): List<LearningEventDto> {
        if (!file.exists()) return emptyList()
        return runCatching { json.decodeFromString(listSerializer, file.readText()) }.getOrNull() ?: emptyList()
    }

    /** Writes a temporary file and renames it, so a crash mid-write leaves the old list. */
    @Synchronized
    fun replaceAll(events: List<LearningEventDto>) {
        val temp = File(file.parentFile, file.name + ".tmp")
        temp.writeText(json.encodeToString(listSerializer, events))
        if (!temp.renameTo(file)) {
            file.delete()
            temp.renameTo(file)
        }
    }

    @Synchronized
    fun remove(eventIds: Set<String>) {
        replaceAll(load().filterNot { it.eventId in eventIds })
    }
}
