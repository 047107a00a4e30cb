package unnamed

/**
 * The course catalogue the student sees. CourseCacheRepository serves it from the backend;
 * ServiceProvider picks the side by BuildSettings.debugBuild.
 */
interface PreferencesHolder {
    suspend fun getCourses(): Any?

    suspend fun getQuestions(s: String): Any?

    suspend fun getCourse(l: String): CourseDetail?
}
