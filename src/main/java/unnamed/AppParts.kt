package unnamed

import android.graphics.Bitmap
import android.view.View
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// The app's own pieces that the coroutine bodies of DaysLimitResolver,
// ErrorRecoveryContinuation, SuspendCallDispatcher, BitmapLoader, ItemLoader, TaskSyncCoroutine,
// StatusPollLambda, RetryWithBackoffLambda and FlowTransformer name.
// Only the members those bodies use are here.

// ── DaysLimitResolver ────────────────────────────────────────────────────────────────────────

/** Where the daily limit is kept. */
interface LimitStore {
    fun reader(): LimitReader
}

interface LimitReader {
    /** The stored limit. */
    suspend fun read(): Int
}

// ── ErrorRecoveryContinuation ────────────────────────────────────────────────────────────────

/** A failed state: [result] holds the failure that ended it. */
class UiStateError(@JvmField val result: Result<Any?>)

// ── SuspendCallDispatcher ────────────────────────────────────────────────────────────────────

/** A suspending call kept to be run later. */
typealias PendingAction = suspend () -> Any?

/** The profile and the study stats synced with the backend. */
class ProfileRepository(@JvmField val api: ProfileSyncApi)

interface ProfileSyncApi {
    suspend fun syncProfile(): Any?

    suspend fun syncStats(): Any?
}

/** The library's rows kept on the device. */
class LibraryCacheRepository(@JvmField val cacheDao: CacheDao)

interface CacheDao {
    /** Deletes every cached row; gives the number deleted. */
    suspend fun clearAll(): Int
}

// ── BitmapLoader ─────────────────────────────────────────────────────────────────────────────

/** A preview row: [binding] holds the view its bitmap is shown in. */
class PreviewHolder(@JvmField val binding: PreviewBinding)

class PreviewBinding(@JvmField val image: View)

/** What a preview shows: [source] renders it. */
class PreviewRequest(@JvmField val source: BitmapSource)

interface BitmapSource {
    /** Renders the preview at [width] by [height] pixels. */
    suspend fun load(width: Int, height: Int): Bitmap
}

// ── ItemLoader ───────────────────────────────────────────────────────────────────────────────

/** A list screen's items: [repository] loads them, [state] shows them. */
class ItemLoader(@JvmField val repository: ItemRepository) {
    @JvmField
    val state = MutableStateFlow(ItemListState(emptyList()))
}

data class ItemListState(val items: List<ItemRecord>)

interface ItemRepository {
    suspend fun getAll(): List<ItemRecord>

    suspend fun getById(id: String): ItemRecord
}

// ── TaskSyncCoroutine ────────────────────────────────────────────────────────────────────────

/** What the sync needs: the course catalogue and the store of the students' progress. */
class SyncDeps(@JvmField val repository: Any, @JvmField val progressStore: Any)

/** The students' progress as it changes. */
interface ProgressStore {
    fun observe(studentId: String): Flow<Any?>
}

/** Each progress value of [student] from [source], paired with the subject [groups]. */
class SubjectProgressFlow(
    private val source: Flow<Any?>,
    private val student: StudentEntry,
    private val groups: List<CourseGroupItem>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { progress -> collector.emit(Triple(student, groups, progress)) }
    }
}

// ── StatusPollLambda, RetryWithBackoffLambda ────────────────────────────────────────────────

/** A store whose status is polled, and which is refreshed with a growing wait between tries. */
abstract class DataStore {
    abstract val pollingPolicy: PollingPolicy
    abstract val dispatchers: StoreDispatchers
    abstract val refresher: Refresher
    abstract val failureEvents: FailureEvents

    /** The flow of the current state. */
    abstract val state: StateFlow<Flow<Any?>>

    /** The wait before the last retry, in milliseconds; 0 before the first. */
    @JvmField
    var lastBackoff = 0L

    /** Asks for the status; completes with the count the poll gives. */
    abstract fun pollStatus(): Deferred<Int>
}

interface PollingPolicy {
    fun shouldPoll(): Boolean
}

class StoreDispatchers(@JvmField val io: CoroutineContext)

interface Refresher {
    suspend fun refresh()
}

interface FailureEvents {
    fun report(failure: RefreshFailure)
}

/** A refresh that failed with [error] after [retryCount]. */
data class RefreshFailure(val error: Throwable, val retryCount: Int)

/** The next wait: one second at first, then twice the last, at most a minute; kept in [store]. */
@Suppress("UNUSED_PARAMETER")
fun nextBackoffInterval(store: DataStore, completion: Continuation<*>?): Long {
    val next = if (store.lastBackoff <= 0L) 1_000L else minOf(store.lastBackoff * 2, 60_000L)
    store.lastBackoff = next
    return next
}

sealed class StatusEvent {
    /** Collects a state's events, keeping the last one in [last]. */
    @Suppress("UNUSED_PARAMETER")
    class TypeFlow(kind: Int, completion: Continuation<*>?) : StatusEvent(), FlowCollector<Any?> {
        @JvmField
        var last: Any? = null

        override suspend fun emit(value: Any?) {
            last = value
        }
    }
}

// ── FlowTransformer ──────────────────────────────────────────────────────────────────────────

/** A finished attempt as its row is stored; [type] is an AssessmentType name. */
data class AdRecord(
    val id: String,
    val title: String,
    val subtitle: String,
    val description: String,
    val category: String,
    val type: String,
    val score: Int,
    val total: Int,
    val timestamp: Long,
)

object Mappers {
    /** "TEST" is a test; any other type is a quiz. */
    @JvmStatic
    fun toAssessmentType(type: String): AssessmentType = if (type == "TEST") AssessmentType.TEST else AssessmentType.QUIZ

    /** A hidden student shows as "Anonymous", as the league does. */
    @JvmStatic
    fun formatDisplayName(name: String, masked: Boolean): String = if (masked) "Anonymous" else name
}

/** A value as it was taken, kept in [payload]. */
class PayloadSnapshot(@JvmField val payload: Any?)

/** One week of a library's league on the device: who takes part, and what they did. */
class CourseSource(
    @JvmField val league: LeagueInfo,
    @JvmField val weekStart: LocalDate,
    @JvmField val participants: List<LeagueParticipant>,
    /** How many are studying now. */
    @JvmField val studyingNow: Int,
    /** The activity feed. */
    @JvmField val feed: List<FeedItem>,
)

/** A student in the league: weekly [score], with [tieBreaker] deciding between equal scores. */
data class LeagueParticipant(
    val id: String,
    val name: String,
    val score: Int,
    val tieBreaker: Int?,
    val isHidden: Boolean,
    val isCurrentUser: Boolean,
)

/**
 * Orders by one key chosen by [kind]: 1 the name, 2 the tie-breaker (higher first, none last),
 * 6 the score (higher first), 7 a feed item's time (newest first).
 */
class KeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> (a as LeagueParticipant).name.compareTo((b as LeagueParticipant).name)
        2 -> compareValues((b as LeagueParticipant).tieBreaker, (a as LeagueParticipant).tieBreaker)
        6 -> (b as LeagueParticipant).score.compareTo((a as LeagueParticipant).score)
        7 -> (b as FeedItem).timestampMillis.compareTo((a as FeedItem).timestampMillis)
        else -> throw IllegalArgumentException("kind $kind")
    }
}

/** [first], then the key of [kind] (as [KeyComparator]) for the elements it finds equal. */
class ChainedComparator(private val first: Comparator<Any?>, kind: Int) : Comparator<Any?> {
    private val then = KeyComparator(kind)

    override fun compare(a: Any?, b: Any?): Int {
        val order = first.compare(a, b)
        return if (order != 0) order else then.compare(a, b)
    }
}

/** Kind 3: a word's initial, upper-cased. */
class TextTransform(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = when (kind) {
        3 -> word.take(1).uppercase()
        else -> throw IllegalArgumentException("kind $kind")
    }
}

// ── CombinedFlow ─────────────────────────────────────────────────────────────────────────────

/** The flow whose values are mapped. */
typealias SourceFlow = Flow<Any?>

/** The second source: its current value goes with each upstream value. */
typealias MappingContext = StateFlow<Any?>

/** Maps an upstream value and the context's current value to what is emitted. */
typealias MappingState = suspend (Any?, Any?) -> Any?

/** ALL emits every mapped value; DISTINCT drops one equal to the value emitted before it. */
enum class MappingOptions { ALL, DISTINCT }

/** Emits to [downstream] each upstream value mapped by [state] with [context]'s current value. */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val context: MappingContext,
    private val state: MappingState,
    private val options: MappingOptions,
) : FlowCollector<Any?> {
    private var emitted = false
    private var last: Any? = null

    override suspend fun emit(value: Any?) {
        val mapped = state(value, context.value)
        if (options == MappingOptions.DISTINCT && emitted && mapped == last) return
        emitted = true
        last = mapped
        downstream.emit(mapped)
    }
}

// ── MultiStepCoroutine ───────────────────────────────────────────────────────────────────────

/** The course catalogue the study plans are built from. */
class CourseCatalog(@JvmField val source: CatalogSource)
