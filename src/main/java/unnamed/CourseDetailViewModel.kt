package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * What SuspendTask case 9 reads from the course detail screen: the course of the current session
 * and the flows of its progress and quiz results, joined by [courseState].
 */
interface CourseDetailViewModel {
    val sessionRepository: SessionRepositoryImpl
    val courseRepository: CourseRepositoryImpl
    val progressRepository: ProgressRepositoryImpl
    val quizRepository: QuizRepositoryImpl

    /** The screen's state for [course] from the latest [progress] and [quizResults]. */
    fun courseState(courseId: String, course: CourseDetail, progress: Any?, quizResults: Any?): Any?
}

/** The signed-in session. */
interface SessionRepositoryImpl {
    suspend fun currentSession(): Session
}

/** The course [courseId], or null when there is none. */
interface CourseRepositoryImpl {
    suspend fun findCourse(courseId: String): CourseDetail?
}

/** The progress of user [userId], emitted on every change. */
interface ProgressRepositoryImpl {
    fun observeProgress(userId: String): Flow<Any?>
}

/** The quiz results, emitted on every change. */
interface QuizRepositoryImpl {
    val results: Flow<Any?>
}
