package unnamed

import com.quabenia.educationlibrary.data.remote.dto.PresenceDto
import java.time.Instant

class PresenceRepository(
    val api: StudentApi,
    val errorMapper: ApiErrorMapper
) : LocalStore {
    // Failures are swallowed; the caller always gets Unit.
    override suspend fun refresh() {
        try {
            errorMapper.safeCall { api.clearPresence() }
        } catch (e: Throwable) {
        }
    }

    /**
     * Like refresh, any failure is swallowed, so callers cannot tell whether the message was sent.
     * [text] is the course studied (empty for none) and [time] the end of the presence, epoch ms.
     */
    override suspend fun sendMessage(text: String, time: Long) {
        try {
            errorMapper.safeCall { api.sendPresence(PresenceDto(text.ifEmpty { null }, Instant.ofEpochMilli(time).toString())) }
        } catch (e: Throwable) {
        }
    }
}
