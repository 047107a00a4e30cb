/*
 * Loads the score cards through a loader from the scope factory, whose load step reloads the
 * config source inside the error mapper's safeCall, then turns each card DTO into a domain score.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ScoreCardDto

import java.time.Instant

/** Maps the cached score cards to [AssessmentScore] items. */
class ScoreCardRepository(
    private val api: ConfigSource,
    private val dispatcher: ApiErrorMapper,
    scopeFactory: ScopeFactory,
) : ScoreCardSource {

    /**
     * Built once at construction, so every fetch shares this loader.
     */
    private val scoreCards = scopeFactory.create<ScoreCardDto> { dispatcher.safeCall { api.reload() } }

    /**
     * key and values are not read. Any type other than "TEST" becomes QUIZ, an unparseable
     * lastAttemptAt becomes 0, and a missing rank stays null. A null from getOrLoad throws
     * NullPointerException.
     */
    override suspend fun fetch(key: String, values: List<*>) =
        scoreCards.getOrLoad()!!.items.map { dto ->
            AssessmentScore(
                assessmentId    = dto.assessmentId,
                assessmentTitle = dto.assessmentTitle,
                courseTitle     = dto.courseTitle,
                type            = if (dto.type == "TEST") AssessmentType.TEST else AssessmentType.QUIZ,
                bestScore       = dto.bestScore,
                total           = dto.total,
                attempts        = dto.attempts,
                lastAttemptAt   = runCatching { Instant.parse(dto.lastAttemptAt).toEpochMilli() }.getOrDefault(0L),
                rank            = dto.rank?.let { Rank(it.position, it.participants) },
            )
        }
}
