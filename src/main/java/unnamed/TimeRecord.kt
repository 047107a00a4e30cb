package unnamed

/**
 * One finished attempt at an assessment ([contentId]) of a course, as ReviewBackend saves it and
 * the stored rows are read back: [score] correct answers out of [total], at [timestamp].
 */
data class TimeRecord(
    val id: String,
    val contentId: String,
    val courseId: String,
    val title: String,
    val courseTitle: String,
    val type: AssessmentType,
    val score: Int,
    val total: Int,
    val timestamp: Long,
) {
    /** The share of correct answers, 0.0 when there were no questions. */
    fun score(): Double = if (total == 0) 0.0 else score.toDouble() / total
}
