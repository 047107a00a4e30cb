package unnamed

/**
 * A video or PDF saved under filesDir/downloads; [kind] is VIDEO or PDF.
 */
data class DownloadEntry(
    val contentId: String,
    val courseId: String,
    val kind: String,
    val filePath: String,
    val downloadedAt: Long,
)
