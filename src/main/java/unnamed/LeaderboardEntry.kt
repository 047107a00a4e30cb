package unnamed

import kotlinx.serialization.Serializable

/** One entry of a list in data/leaderboards.json. No caller reads a field of it yet. */
@Serializable
class LeaderboardEntry
