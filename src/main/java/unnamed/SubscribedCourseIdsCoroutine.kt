/*
 * Fetches the subscriptions through the error mapper and reduces them to course ids.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.SubscriptionDto
import com.quabenia.educationlibrary.data.remote.dto.SubscriptionsDto

internal class SubscribedCourseIdsCoroutine(private val repository: SubscriptionRepository) {
    suspend fun loadSubscriptions(): Any? = repository.remote.fetchSubscriptions()

    /**
     * A safeCall result that is not a SubscriptionsDto throws ClassCastException. The ids keep the
     * response order.
     */
    suspend fun subscribedCourseIds(): List<String> = (repository.dispatcher.safeCall { loadSubscriptions() } as SubscriptionsDto).items.map(SubscriptionDto::courseId).toList()
}
