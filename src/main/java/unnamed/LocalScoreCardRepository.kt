package unnamed

/**
 * The local side of [Analytics]: the score cards are worked out from the attempts stored on the
 * device.
 */
class LocalScoreCardRepository(private val scores: TypedWrapper) : Analytics {
    override suspend fun fetch(key: String, values: List<*>): List<AssessmentScore> =
        scores.resolveGroups(key, values)
}
