package unnamed

/** A question of an assessment as the assessment screen shows and grades it. */
data class QuestionItem(
    @JvmField val id: String,
    @JvmField val text: String,
    @JvmField val options: List<String>,
    @JvmField val correctIndex: Int,
    @JvmField val explanation: String?,
)
