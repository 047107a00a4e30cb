package unnamed

import com.quabenia.educationlibrary.data.remote.dto.MediaLinkDto
import java.io.File

class MediaUrlResolver(
    private val userApi: UserApi,
    private val apiExecutor: ApiErrorMapper,
    private val downloads: DownloadRepository,
) {

    /**
     * Turns a stored media reference (api:video:kind/id, api:pdf:kind/id, or any other value) into a playable URL.
     * Other values are returned unchanged.
     * For API refs only: returns file:// if the downloaded file exists on disk, otherwise calls the API for the stream link.
     */
    suspend fun resolveMediaUrl(stored: String): String {
        val encoded = when {
            stored.startsWith("api:video:") -> stored.removePrefix("api:video:")
            stored.startsWith("api:pdf:") -> stored.removePrefix("api:pdf:")
            else -> return stored
        }
        val kind = encoded.substringBefore('/')
        // With no '/', the id defaults to empty, so the ref is returned unchanged. For example,
        // "api:video:lesson/42" gives kind "lesson" and id "42".
        val id = encoded.substringAfter('/', "")
        if (kind.isEmpty() || id.isEmpty()) return stored

        val download = downloads.downloadsState.value[id]
        // A download entry is used only if its file still exists on disk. Otherwise the API link
        // is fetched.
        val local = download?.filePath?.takeIf { File(it).exists() }
        if (local != null) return "file://$local"
        val dto: MediaLinkDto = apiExecutor.safeCall {
            // The prefix is checked again because the encoded part no longer carries it.
            if (stored.startsWith("api:video:")) {
                userApi.getVideoLink(kind, id)
            } else {
                userApi.getCoursePdfLink(kind, id)
            }
        }
        return dto.url
    }
}
