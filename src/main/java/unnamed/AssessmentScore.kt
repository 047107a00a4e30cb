package unnamed

/** The student's rank among the [participants] of one assessment. */
data class Rank(
    @JvmField val position: Int,
    @JvmField val participants: Int,
)

/** The student's best result in one assessment, as the score cards show it. */
data class AssessmentScore(
    @JvmField val assessmentId: String,
    @JvmField val assessmentTitle: String,
    @JvmField val courseTitle: String,
    @JvmField val type: AssessmentType,
    @JvmField val bestScore: Int,
    @JvmField val total: Int,
    @JvmField val attempts: Int,
    @JvmField val lastAttemptAt: Long,
    @JvmField val rank: Rank?,
)
