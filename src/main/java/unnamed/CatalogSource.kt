package unnamed

/**
 * The course catalogue the student sees. CourseCacheRepository serves it from the backend,
 * LocalCatalog from data/catalog.json; ServiceProvider picks the side by BuildSettings.debugBuild.
 */
interface CatalogSource {
    /** The home groups (subjects), each with its courses. */
    suspend fun fetchSubjects(): List<CourseGroupItem>

    /** The questions of the assessment [assessmentId]. */
    suspend fun getQuestions(assessmentId: String): List<QuestionItem>

    suspend fun getCourse(courseId: String): CourseDetail?
}
