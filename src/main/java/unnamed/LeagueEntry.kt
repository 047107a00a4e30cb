package unnamed

/**
 * One row of the weekly league board: the rank (tied students share one), the student's id, the
 * name shown (masked for hidden students) and its initials, the weekly minutes that order the board
 * ([score]), the tests average that breaks ties, and whether the row is the signed-in student.
 */
data class LeagueEntry(
    @JvmField val rank: Int,
    @JvmField val id: String,
    @JvmField val displayName: String,
    @JvmField val initials: String,
    @JvmField val score: Int,
    @JvmField val tieBreaker: Int?,
    @JvmField val isCurrentUser: Boolean,
)
