package unnamed

/** The student's library as the league shows it. */
data class LeagueInfo(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val city: String,
)
