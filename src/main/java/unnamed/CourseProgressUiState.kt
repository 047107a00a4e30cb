package unnamed

/** The course detail screen's state: loading, or the course with its quizzes, downloads and flags. */
sealed class CourseProgressUiState {
    object Loading : CourseProgressUiState()

    data class Content(
        @JvmField val course: CourseItem,
        @JvmField val quizzes: List<*>,
        @JvmField val downloads: Map<String, DownloadEntry>,
        @JvmField val flags: FeatureFlags,
    ) : CourseProgressUiState()
}

/** Which item to open: course id, item id and kind ("VIDEO", "PDF" or "ASSESSMENT"). */
data class ItemRequest(val courseId: String, val itemId: String, val kind: String)
