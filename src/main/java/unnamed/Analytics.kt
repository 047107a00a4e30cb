package unnamed

/**
 * The student's assessment score cards. ScoreCardRepository reads them from the server;
 * LocalScoreCardRepository is the local side.
 */
interface Analytics {
    suspend fun fetch(key: String, values: List<*>): List<AssessmentScore>
}
