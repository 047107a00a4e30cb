package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The quizzes and tests of one course, as the catalogue lists them (course detail screen). */
class QuizRepository(private val catalog: CatalogSource) {
    /** Emits once; a course missing from the catalogue fails the flow with NoSuchElementException. */
    fun observeQuizzes(courseId: String): Flow<List<CourseAssessment>> = flow {
        val course = catalog.getCourse(courseId) ?: throw NoSuchElementException("Course not found")
        emit(course.assessments)
    }
}
