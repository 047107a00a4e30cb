package unnamed

import kotlinx.serialization.Serializable

/**
 * One entry of a list in data/leaderboards.json (keyed by assessment id): a student's [score], the
 * share of correct answers from 0.0 to 1.0.
 */
@Serializable
class LeaderboardEntry(
    val studentId: String,
    val score: Double,
)
