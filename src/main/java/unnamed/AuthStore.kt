package unnamed

/**
 * The local EventSink (ServiceProvider case 26 on the local side): each learning event becomes a
 * row of the learning_activity table under the signed-in user's id.
 */
class AuthStore(
    private val userDao: UserDao,
    private val deviceInfo: DeviceInfo,
    private val settingsDao: SettingsDao,
    private val preferencesHolder: CatalogSource,
    private val mediaHelper: MediaHelper,
    private val cacheHolder: CacheHolder,
) : EventSink {
    override suspend fun record(ownerId: String, event: LearningEvent) {
        userDao.insert(
            LearningActivity(
                id = 0,
                userId = ownerId,
                courseId = event.courseId,
                contentId = event.contentId,
                type = event.type.name,
                occurredAt = event.timestamp,
                minutes = event.durationMinutes,
            )
        )
    }
}
