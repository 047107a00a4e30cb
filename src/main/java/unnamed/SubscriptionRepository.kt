package unnamed

/**
 * The student's subscriptions on the server (`GET me/subscriptions`). The list decides which
 * courses are the student's own.
 */
class SubscriptionRepository(
    val remote: UserApi,
    val dispatcher: ApiErrorMapper,
) {
    /** One course id per subscription, in the server's order. */
    suspend fun subscribedCourseIds(): List<String> = SubscribedCourseIdsCoroutine(this).subscribedCourseIds()
}
