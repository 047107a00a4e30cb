/*
 * Downloads granted content files into app storage and tracks them in a StateFlow map keyed by
 * content id, which is persisted as a JSON list in the downloads preferences. The map is loaded
 * once at construction. saveDownload gets a grant URL through errorMapper.safeCall, writes the
 * file on the IO dispatcher, then updates the flow and rewrites the stored list.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.quabenia.educationlibrary.data.remote.dto.DownloadEntryDto
import com.quabenia.educationlibrary.data.remote.dto.DownloadGrantDto

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient

class DownloadRepository(
    private val context: Context,
    private val store: ConfigRepository,
    private val errorMapper: ApiErrorMapper,
    httpClient: OkHttpClient,
    private val serializer: Json,
) {
    // Client for file downloads: without the shared client's interceptors, authenticator and cache.
    private val downloadClient: OkHttpClient = httpClient.newBuilder()
        .apply { interceptors().clear() }
        .authenticator(Authenticator.NONE)
        .cache(null)
        .build()
    /**
     * prefs and listSerializer must stay declared above _downloads, because its initializer calls
     * loadStored, which reads both.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)
    private val listSerializer = ListSerializer(DownloadEntryDto.serializer())

    private val _downloads = MutableStateFlow(loadStored())
    val downloadsState: StateFlow<Map<String, DownloadEntry>> = _downloads.asStateFlow()

    /**
     * Missing or undecodable stored JSON yields an empty map; if two stored entries share a
     * contentId, associate keeps the later one.
     */
    private fun loadStored(): Map<String, DownloadEntry> =
        (prefs.getString("items", null)
            ?.let { runCatching { serializer.decodeFromString(listSerializer, it) }.getOrElse { emptyList() } }
            ?: emptyList())
            .associate { it.contentId to DownloadEntry(it.contentId, it.courseId, it.kind, it.filePath, it.downloadedAt) }

    suspend fun saveDownload(
        courseId: String,
        contentId: String,
        kind: String,
    ): DownloadEntry {
        val grant: DownloadGrantDto = errorMapper.safeCall { store.downloadGrant(courseId, contentId, kind) }
        val dir = File(context.filesDir, "downloads").apply { mkdirs() }
        // Any kind other than VIDEO is saved as pdf, and saving the same contentId again
        // overwrites the same file, e.g. lesson1 with kind VIDEO becomes downloads/lesson1.mp4.
        val ext = if (kind == "VIDEO") "mp4" else "pdf"
        val file = File(dir, "$contentId.$ext")
        withContext(Dispatchers.IO) { downloadClient.writeDownload(grant.url, file) }

        val saved = DownloadEntry(contentId, courseId, kind, file.absolutePath, System.currentTimeMillis())
        // Adding to the map replaces any existing entry for the same contentId.
        val updated = _downloads.value + (contentId to saved)
        _downloads.value = updated

        // The whole list is rewritten because the items key holds every entry, not just the new
        // one.
        val serialized = updated.values.map {
            DownloadEntryDto(it.contentId, it.courseId, it.kind, it.filePath, it.downloadedAt)
        }
        prefs
            .edit()
            .putString("items", serializer.encodeToString(listSerializer, serialized))
            .apply()
        return saved
    }
}
