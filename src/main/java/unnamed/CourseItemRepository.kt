package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Observes one course for the detail screen: the catalogue's course with whether the student's
 * subscription list holds it.
 */
class CourseItemRepository(
    private val catalog: CatalogSource,
    private val subscriptions: SubscriptionRepository,
) {
    /** Emits once; a course missing from the catalogue fails the flow with NoSuchElementException. */
    fun observeCourse(courseId: String): Flow<CourseItem> = flow {
        val course = catalog.getCourse(courseId) ?: throw NoSuchElementException("Course not found")
        // Purchased only when the server lists a subscription for this course.
        val purchased = courseId in subscriptions.subscribedCourseIds()
        emit(CourseItem(course, purchased))
    }
}
