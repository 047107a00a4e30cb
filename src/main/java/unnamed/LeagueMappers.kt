package unnamed

import com.quabenia.educationlibrary.data.remote.dto.LeagueEntryDto

/** The league's rows as the screen shows them. */
object LeagueMappers {
    @JvmStatic
    fun toEntry(dto: LeagueEntryDto): LeagueEntry =
        LeagueEntry(dto.position, dto.studentId, dto.displayName, dto.initials, dto.weeklyMinutes, dto.testPercent, dto.isYou)
}
