package unnamed

/**
 * One piece of learning: a video watched, a PDF read or a focus session. [durationMinutes] is 0
 * for plain events and the session's minutes for focus sessions.
 */
data class LearningEvent(
    val courseId: String,
    val contentId: String,
    val type: EventType,
    val timestamp: Long,
    val durationMinutes: Int,
)
