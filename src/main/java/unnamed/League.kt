package unnamed

import kotlinx.serialization.Serializable

/** data/league.json. No caller reads a field of it yet. */
@Serializable
class League
