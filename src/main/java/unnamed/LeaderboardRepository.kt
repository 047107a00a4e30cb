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
) : SettingsDao
