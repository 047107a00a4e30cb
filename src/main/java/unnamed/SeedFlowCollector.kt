/*
 * Acts as a flow collector in one of three modes chosen by `type`, with the three fields holding
 * that mode's state. Mode 0 keeps the running job in a shared ref: each value cancels and joins
 * the previous job, then starts a new one, so only the latest value is processed. Mode 1 merges
 * incoming item groups with seeded entries and events for one owner key, emitting a single
 * combined result per value. Mode 2 receives version arrays, remembers the last one in its ref and
 * emits the set of table names whose versions changed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.time.LocalDate
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class SeedFlowCollector : FlowCollector<Any?> {
    // Selects which collector role this instance plays.
    @JvmField
    val type: Byte

    @JvmField
    val state: Any

    @JvmField
    val input: Any

    @JvmField
    val data: Any

    @JvmField
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, spec: SeedSpec, calendar: DateProvider, seedData: SeedData) {
        type = 1
        this.downstream = downstream
        state = spec
        input = calendar
        data = seedData
    }

    /**
     * The ref outlives each emit and carries the current job between calls.
     */
    constructor(ref: Ref.ObjectRef<Any?>, scope: CoroutineScope, latest: LatestFlow, downstream: FlowCollector<Any?>) {
        type = 0
        state = ref
        input = scope
        data = latest
        this.downstream = downstream
    }

    /**
     * `tableIds[i]` is the slot in the version array for `tables[i]`, so both arrays must be the
     * same length.
     */
    constructor(ref: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>, tables: Array<String>, tableIds: IntArray) {
        type = 2
        state = ref
        this.downstream = downstream
        input = tables
        data = tableIds
    }

    // Emits the tables whose version changed since the previous call, or all tables on the first call.
    suspend fun collectVersions(versions: IntArray) {
        val tables = input as Array<String>
        val ref = state as Ref.ObjectRef<Any?>
        val previous = ref.element
        // No stored versions yet means nothing to compare, so every table is reported.
        if (previous == null) {
            downstream.emit(tables.toSet())
        } else {
            val tableIds = data as IntArray
            val changed = ArrayList<String>()
            var index = 0
            for (table in tables) {
                val known = checkNotNull(ref.element) as IntArray
                val id = tableIds[index]
                // Example: tables [a, b], ids [0, 3], known [1,5,0,2], versions [1,5,0,4]; only b
                // differs at slot 3, so {b} is emitted.
                if (known[id] != versions[id]) {
                    changed.add(table)
                }
                index++
            }
            // A call with no change emits nothing downstream.
            if (changed.isNotEmpty()) {
                downstream.emit(changed.toSet())
            }
        }
        // The incoming array becomes the baseline for the next call.
        ref.element = versions
    }

    override suspend fun emit(value: Any?) {
        when (type.toInt()) {
            0 -> {
                val ref = state as Ref.ObjectRef<Any?>
                val running = ref.element as Job?
                if (running != null) {
                    running.cancel(ChildCancelledException())
                    // Joining waits for the old task to finish before the new one starts, so two
                    // tasks never run at once.
                    running.join()
                }
                // UNDISPATCHED runs the new task on the current thread until its first suspension.
                ref.element = (input as CoroutineScope).launch(
                    EmptyCoroutineContext,
                    CoroutineStart.UNDISPATCHED,
                    LatestTask(data as LatestFlow, downstream, value) as suspend CoroutineScope.() -> Unit
                )
            }
            1 -> {
                val seedData = data as SeedData
                val calendar = input as DateProvider
                val spec = state as SeedSpec
                val key = spec.key
                val groups = value as List<ItemWithEvents>
                val profile = SeedProfile(key, spec.name, spec.label)
                val date: LocalDate = calendar.current().toLocalDate()
                val seededItems = seedData.entries
                    .filter { it.ownerKey == key }
                    .mapIndexed { index, entry ->
                        ItemRecord("seed_" + key + "_" + index, entry.title, entry.detail, entry.order, false, false)
                    }
                val items = groups.map { it.item as ItemRecord } + seededItems
                val count = spec.count
                val seededEvents = seedData.events
                    .filter { it.ownerKey == key }
                    .mapNotNull { event ->
                        val kind = runCatching { EventKind.valueOf(event.kindName) }.getOrNull()
                        // Events whose kind name matches no EventKind constant are dropped rather
                        // than failing the whole emit.
                        if (kind == null) {
                            null
                        } else {
                            EventRecord(
                                StringUtils.normalize(event.text, false),
                                kind,
                                event.primary,
                                event.secondary,
                                System.currentTimeMillis() - event.minutesAgo * 60000L
                            )
                        }
                    }
                // Incoming events come first, followed by the seeded ones, matching the order used
                // for items.
                val events = groups.flatMap { it.events as Iterable<*> } + seededEvents
                downstream.emit(SeedResult(profile, date, items, count, events))
            }
            else -> collectVersions(value as IntArray)
        }
    }
}
