@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that transforms each value according to [dispatchKind] and forwards the result to [downstream].
 */
class FlowTransformer(
    val downstream: FlowCollector<Any?>,
    val dispatchKind: Byte,
) : FlowCollector<Any?> {

    /**
     * The second argument is never read; this constructor always selects kind 9.
     */
    constructor(delegate: FlowCollector<Any?>, unused: ProfileInstallerSupport) : this(delegate, 9)

    override suspend fun emit(value: Any?) {
        when (dispatchKind.toInt()) {
            // kind 0: map each stored record to a time record
            0 -> downstream.emit(
                (value as List<*>).map { item ->
                    val rec = item as AdRecord
                    TimeRecord(
                        rec.id, rec.title, rec.subtitle, rec.description, rec.category,
                        Mappers.toAssessmentType(rec.type),
                        rec.score, rec.total, rec.timestamp
                    )
                }
            )
            // kind 1: wrap-emit
            1 -> downstream.emit(UiState.Success(value))
            // kind 2: unwrap the stored state; a final error is rethrown
            2 -> when (value) {
                is ReadException<*> -> throw value.readException
                is Data<*> -> downstream.emit(value.value)
                else -> {
                    // These are internal store states that should never reach a collector, so they
                    // are reported rather than emitted.
                    if (value is UnInitialized || value is Final<*>
                    || value is ReadException<*>) {
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            // kind 3: non-null guard
            3 -> if (value != null) downstream.emit(value)
            // kind 4: emit the rank of the board's current entry, or null
            4 -> downstream.emit((value as LeagueBoard).you?.rank)
            // kind 5: extract-field-emit
            5 -> downstream.emit((value as PayloadSnapshot).payload)
            // kind 6: key the items by id and emit
            6 -> downstream.emit(
                (value as LearningProgress).courses.associateBy { (it as CourseProgress).id }
            )
            // kind 7: wrap-emit
            7 -> downstream.emit(UiState.Success(value))
            // kind 8: wrap-emit
            8 -> downstream.emit(UiState.Success(value))
            // kind 9: rank the participants and build the league board
            9 -> {
                val source = value as CourseSource
                val participants = source.participants
                val sorted = participants.sortedWith(
                    ChainedComparator(ChainedComparator(KeyComparator(6), 2), 1)
                )
                // A participant tied with the previous one gets rank 0 here and inherits its rank below.
                val ranked = sorted.mapIndexed { index, participant ->
                    val tied = index > 0 && sorted[index - 1].let {
                        it.score == participant.score && it.tieBreaker == participant.tieBreaker
                    }
                    val rank = if (tied) 0 else index + 1
                    // Only other hidden participants are masked; the current user always sees
                    // their own name.
                    val masked = participant.isHidden && !participant.isCurrentUser
                    val displayName = Mappers.formatDisplayName(participant.name, masked)
                    val initials = if (masked) {
                        "?"
                    } else {
                        // Takes at most the first two words. A blank name leaves no words, so
                        // initials becomes the empty string.
                        participant.name.trim().split(Regex("\\s+"))
                            .filter { it.isNotEmpty() }
                            .take(2)
                            .joinToString("", transform = TextTransform(3))
                    }
                    LeagueEntry(
                        rank, participant.id, displayName, initials,
                        participant.score, participant.tieBreaker, participant.isCurrentUser
                    )
                }
                // Fills each tied placeholder with the rank of the last untied entry. For example,
                // scores 50, 50, 40 first give ranks 1, 0, 3 and then 1, 1, 3.
                var lastRank = 0
                val entries = ranked.map { entry ->
                    if (entry.rank == 0) {
                        LeagueEntry(
                            lastRank, entry.id, entry.displayName, entry.initials,
                            entry.score, entry.tieBreaker, entry.isCurrentUser
                        )
                    } else {
                        lastRank = entry.rank
                        entry
                    }
                }
                // This is -1 when no entry is the current user; getOrNull then yields null, so
                // ahead and pointsToOvertake are null too.
                val currentIndex = entries.indexOfFirst { it.isCurrentUser }
                val current = entries.getOrNull(currentIndex)
                // Closest entry ranked better than the current one.
                val ahead = if (currentIndex > 0) {
                    // The strict comparison skips entries tied with the current user.
                    entries.subList(0, currentIndex).lastOrNull { it.rank < (current?.rank ?: 0) }
                } else {
                    null
                }
                // One point more than the gap. For example, ahead.score 120 and current.score 100
                // give 21.
                val pointsToOvertake = if (current != null && ahead != null) ahead.score - current.score + 1 else null
                downstream.emit(
                    LeagueBoard(
                        source.league, source.weekStart, entries,
                        current, ahead, pointsToOvertake,
                        source.studyingNow, source.feed.sortedWith(KeyComparator(7)),
                        participants.any { it.isCurrentUser && it.isHidden },
                    )
                )
            }
            // kind 10: emit only if the value is null
            10 -> {
                // Kind 10 forwards only null values and drops every non-null match.
                if ((value as StudentEntry?) == null) {
                    downstream.emit(value)
                }
            }
            // kind 11: key the items by id and emit
            11 -> downstream.emit(
                (value as LearningProgress).courses.associateBy { (it as CourseProgress).id }
            )
            // kind 12: wrap-emit
            12 -> downstream.emit(UiState.Success(value as List<*>))
            // kind 13: pass-emit
            13 -> downstream.emit(value as PayloadSnapshot)
            // kind 14: wrap-emit
            14 -> downstream.emit(UiState.Success(value))
            // other kinds: resolve-and-emit
            else -> {
                downstream.emit((value as Preferences)[AuthGateway.VALUE_KEY])
            }
        }
    }
}
