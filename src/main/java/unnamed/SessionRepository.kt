/*
 * Records learning events in sessionStore, keyed by the id of the entity that remoteSource.fetch()
 * returns.
 */
package unnamed

class SessionRepository(
    remoteSource: DocumentRepository,
    sessionStore: EventSink,
    dependency: WallClock,
    variant: Byte,
) {
    @JvmField
    val remoteSource: DocumentRepository

    @JvmField
    val sessionStore: EventSink

    init {
        when (variant.toInt()) {
            1 -> {
                this.remoteSource = remoteSource
                this.sessionStore = sessionStore
            }
            else -> {
                this.remoteSource = remoteSource
                this.sessionStore = sessionStore
            }
        }
    }

    /**
     * The event is stamped with the current time and a zero duration; if fetch() returns null, a
     * NullPointerException is thrown before anything is recorded.
     */
    suspend fun recordSession(id: String, name: String, type: EventType) {
        sessionStore.record(remoteSource.fetch()!!.id, LearningEvent(id, name,
            type, System.currentTimeMillis(), 0))
    }

    suspend fun startFocusSession(minutes: Int, label: String?) {
        // Zero or negative minutes record nothing; a null label falls back to "general", and the
        // content id is "focus_" plus the current millis.
        if (minutes <= 0) return
        val subject = label ?: "general"
        val networkManager = LearningEvent(
            subject, "focus_${System.currentTimeMillis()}",
            EventType.FOCUS_SESSION, System.currentTimeMillis(), minutes
        )
        val current = remoteSource.fetch()!!
        sessionStore.record(current.id, networkManager)
    }

}
