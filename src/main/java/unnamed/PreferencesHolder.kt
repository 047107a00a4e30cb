package unnamed

/**
 * The course catalogue the student sees. CourseCacheRepository serves it from the backend,
 * LocalCatalog from data/catalog.json; ServiceProvider picks the side by BuildSettings.debugBuild.
 */
interface PreferencesHolder {
    /** The home groups (subjects), each with its courses. */
    suspend fun fetchSubjects(): List<CourseGroupItem>

    /** The questions of the assessment [s]. */
    suspend fun getQuestions(s: String): List<QuestionItem>

    suspend fun getCourse(l: String): CourseDetail?
}
