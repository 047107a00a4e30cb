package unnamed

/**
 * The local side of [ScoreCardSource]: the score cards are worked out from the attempts stored on the
 * device.
 */
class LocalScoreCardRepository(private val scores: TypedWrapper) : ScoreCardSource {
    override suspend fun fetch(key: String, values: List<*>): List<AssessmentScore> =
        scores.resolveGroups(key, values)
}
