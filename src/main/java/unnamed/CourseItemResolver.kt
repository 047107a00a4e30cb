package unnamed

/** Opens an item of a course: finds it in the catalogue and says how the screen shows it. */
class CourseItemResolver(private val catalog: CatalogSource) {
    /**
     * [kind] is "VIDEO", "PDF" or "ASSESSMENT"; any other kind gives OtherContent. An unknown
     * course or item throws NoSuchElementException.
     */
    suspend fun resolve(courseId: String, itemId: String, kind: String): CourseContent {
        val course = catalog.getCourse(courseId) ?: throw NoSuchElementException("Course not found")
        return when (kind) {
            "VIDEO" -> course.videos.first { it.lessonId == itemId }
                .let { VideoContent(it.lessonTitle, it.lessonUrl, courseId, it.lessonId) }
            "PDF" -> course.pdfs.first { it.id == itemId }
                .let { DocumentContent(it.title, it.url, courseId, it.id) }
            "ASSESSMENT" -> course.assessments.first { it.id == itemId }
                .let { TestContent(courseId, it.id, it.title, it.type, it.languages) }
            else -> OtherContent
        }
    }
}
