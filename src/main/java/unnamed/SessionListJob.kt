package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Reads a list from the bundled data of [holder]. Kind 1 gives the scores of data/leaderboards.json
 * for the assessment [key], leaving out the entries of the student [exceptStudentId] (none when
 * null).
 */
class SessionListJob(
    private val holder: SessionHolder,
    private val key: String,
    private val exceptStudentId: String?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Collection<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Collection<Any?> =
        when (kind.toInt()) {
            1 -> {
                val boards = JsonDataLoader(holder, 2).invoke() as Map<String, List<LeaderboardEntry>>
                // An assessment missing from the file has no entries.
                boards[key].orEmpty()
                    .filter { it.studentId != exceptStudentId }
                    .map { it.score }
            }
            else -> throw IllegalArgumentException("Unknown list kind $kind")
        }
}
