package unnamed

/** The student's assessment attempts as the server lists them (me/attempts, SuspendContinuation3 case 13). */
class AttemptsRepository(@JvmField val api: NotificationApi)

/** One attempt of [userId]'s; [attemptedAt] in epoch millis. */
data class AttemptSummary(
    val userId: String,
    val assessmentId: String,
    val courseId: String,
    val assessmentTitle: String,
    val courseTitle: String,
    val type: AssessmentType,
    val score: Int,
    val total: Int,
    val attemptedAt: Long,
)
