package unnamed

/**
 * The server side of [SettingsDao]: the student's subscriptions from [UserApi]. FileRepository
 * is the local side.
 */
class LeaderboardRepository(
    private val api: UserApi,
    private val mapper: ApiErrorMapper,
    private val events: EventRepository,
    scopeFactory: ScopeFactory,
) : SettingsDao {
    /**
     * The server keeps the subscription once it has confirmed the payment, so nothing is written
     * here: the change is announced, and whoever shows subscriptions reads them from [api] again.
     */
    override suspend fun enroll(userId: String, courseId: String, paymentId: String?) {
        events.notifyChanged()
    }
}
