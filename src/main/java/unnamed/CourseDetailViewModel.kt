package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What SuspendTask case 9 reads from the course detail screen: the course of the current session
 * and the flows of its progress and quiz results, joined by [courseState].
 */
interface CourseDetailViewModel {
    val sessionRepository: SessionSource
    val courseRepository: CourseFinder
    val progressRepository: ProgressSource
    val quizRepository: QuizResultSource

    /** The screen's state for [course] from the latest [progress] and [quizResults]. */
    fun courseState(courseId: String, course: CourseDetail, progress: Any?, quizResults: Any?): Any?
}

/** The signed-in session. */
interface SessionSource {
    suspend fun currentSession(): Session
}

/** The course [courseId], or null when there is none. */
interface CourseFinder {
    suspend fun findCourse(courseId: String): CourseDetail?
}

/** The progress of user [userId], emitted on every change. */
interface ProgressSource {
    fun observeProgress(userId: String): Flow<Any?>
}

/** The quiz results, emitted on every change. */
interface QuizResultSource {
    val results: Flow<Any?>
}
