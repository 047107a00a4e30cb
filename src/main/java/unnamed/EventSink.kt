package unnamed

/**
 * Where learning events go (ServiceProvider case 26): LearningEventUploader sends them to the
 * server, LearningActivityStore keeps them in the local learning_activity table. [ownerId] is the
 * signed-in user's id.
 */
interface EventSink {
    suspend fun record(ownerId: String, event: LearningEvent)
}
