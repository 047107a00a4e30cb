package unnamed

class NotificationRequestLambda(
    private val repository: unnamed.NotificationRepository,
    private val mode: Byte,
) : suspend () -> Any {
    /**
     * Mode 0 returns the fetched config; any other mode syncs and returns Unit.
     */
    override suspend fun invoke(): Any = when (mode) {
        0.toByte() -> repository.api.fetch()
        else -> {
            repository.api.sync()
            Unit
        }
    }
}
