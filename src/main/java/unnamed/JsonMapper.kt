package unnamed

/**
 * Presence of the local side: there is no server to tell, so nothing is sent.
 */
class JsonMapper : LocalStore {
    override suspend fun refresh() {
    }

    override suspend fun sendMessage(text: String, time: Long) {
    }
}
