package unnamed

class ChatRepository(
    val api: ConfigSource,
    val dispatcher: IoDispatcher
) : LocalStore {
    // Failures are swallowed; the caller always gets Unit.
    override suspend fun refresh() {
        try {
            dispatcher.execute(RepositoryBlock(4, null, this))
        } catch (e: Throwable) {
        }
    }

    /**
     * Like refresh, any failure is swallowed, so callers cannot tell whether the message was sent.
     */
    override suspend fun sendMessage(text: String, time: Long) {
        try {
            dispatcher.execute(SendMessageBlock(this, text, time, null))
        } catch (e: Throwable) {
        }
    }
}
