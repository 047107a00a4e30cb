package unnamed

/**
 * Presence of the student on the server ("studying now"): send it until a time, or clear it.
 */
interface LocalStore {
    suspend fun refresh()

    suspend fun sendMessage(text: String, time: Long)
}
