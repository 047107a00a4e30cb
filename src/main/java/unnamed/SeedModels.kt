package unnamed

import java.time.LocalDate
import java.time.LocalDateTime

/** Whose seeded profile is built ([key]), how it is shown ([name], [label]) and its [count]. */
data class SeedSpec(val key: String, val name: String, val label: String, val count: Int)

/** The current local date and time. */
fun interface DateProvider {
    fun current(): LocalDateTime
}

/** One seeded item of the owner with [ownerKey]. */
data class SeedEntry(val ownerKey: String, val title: String, val detail: String, val order: Int)

/**
 * One seeded event of the owner with [ownerKey]; [kindName] names an [EventKind] and
 * [minutesAgo] says how long before now it happened.
 */
data class SeedEvent(
    val ownerKey: String,
    val kindName: String,
    val text: String,
    val primary: String,
    val secondary: String,
    val minutesAgo: Int,
)

/** The seed file's items and events, for every owner. */
data class SeedData(val entries: List<SeedEntry>, val events: List<SeedEvent>)

/** An item and the events recorded for it. */
data class ItemWithEvents(val item: ItemRecord, val events: List<EventRecord>)

/** Who a seeded result belongs to. */
data class SeedProfile(val key: String, val name: String, val label: String)

/** One item of a profile, in [order]. */
data class ItemRecord(
    val id: String,
    val title: String,
    val detail: String,
    val order: Int,
    val completed: Boolean,
    val hidden: Boolean,
)

/** The kinds of event a seed may hold; a seeded event of any other kind is left out. */
enum class EventKind

/** One event of a profile at [timeMillis]. */
data class EventRecord(
    val text: String,
    val kind: EventKind,
    val primary: String,
    val secondary: String,
    val timeMillis: Long,
)

/** A profile on [date] with its items, [count] and events. */
data class SeedResult(
    val profile: SeedProfile,
    val date: LocalDate,
    val items: List<ItemRecord>,
    val count: Int,
    val events: List<*>,
)
