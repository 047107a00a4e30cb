package unnamed

class NotificationRequestLambda(
    private val repository: NotificationRepository,
    private val mode: Byte,
) : suspend () -> Any {
    /**
     * Mode 0 returns the fetched notifications page; any other mode marks them read and returns Unit.
     */
    override suspend fun invoke(): Any = when (mode) {
        0.toByte() -> repository.api.fetch()
        else -> {
            repository.api.sync()
            Unit
        }
    }
}
