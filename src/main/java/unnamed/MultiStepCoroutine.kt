/*
 * Packs five suspend blocks into one function class, chosen by variant and fed by three untyped
 * captured values that each block casts to its own types. Variant 0 reacts to a SharingCommand by
 * collecting an upstream flow into a shared state. Variant 1 turns learning progress and course
 * start dates into per-day study plans. Variant 2 runs a lifecycle-bound block on the main
 * dispatcher, variant 3 runs a block inside a Room transaction context and resumes a waiting
 * continuation, and every other variant records a video-watched session.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.Lifecycle
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.withContext

/**
 * Several small suspend blocks sharing one class; [variant] selects the block and
 * [first], [second] and [third] hold what that block captured.
 */
class MultiStepCoroutine(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Byte
) : suspend (Any?) -> Any? {

    /**
     * Maps initialValue to first, upstream to second and state to third, for variant 0.
     */
    constructor(upstream: Flow<Any?>, state: MutableSharedFlow<Any?>, initialValue: Any?) :
        this(initialValue, upstream, state, 0)

    constructor(catalog: CourseCatalog) : this(null, null, catalog, 1)

    override suspend fun invoke(arg: Any?): Any? =
        when (variant.toInt()) {
            0 -> {
                val state = third as MutableSharedFlow<Any?>
                val command = arg as SharingCommand
                // Ordinal 0 collects upstream into state, emitting every item there, and suspends
                // until upstream completes; ordinal 1 does nothing.
                when (command.ordinal) {
                    0 -> {
                        (second as Flow<Any?>).collect(state)
                        Unit
                    }

                    1 -> Unit

                    // Ordinal 2 re-emits the captured initial value. Without one it throws
                    // UnsupportedOperationException.
                    2 -> if (first !== NO_VALUE) {
                        state.tryEmit(first)
                        Unit
                    } else {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        null
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                        null
                    }
                }
            }

            1 -> {
                val catalog = third as CourseCatalog
                val pair = arg as Pair<*, *>
                val progress = pair.first as LearningProgress
                val startDates = pair.second as Map<String, LocalDate>
                val progressById = (progress.courses as List<CourseProgress>).associateBy { it.id }
                val groups =
                    (catalog.source as CatalogSource).fetchSubjects() as Iterable<CourseGroupItem>

                // Only courses with a progress entry and at least one plan day get a plan, so the
                // progress lookup below finds an entry for every course kept.
                val allCourses = groups.flatMap { it.courses }.filter { course ->
                    progressById.containsKey(course.id) && course.plan.isNotEmpty()
                }

                val details = allCourses.map { course ->
                    val courseProgress = progressById[course.id]
                    val completedIds = courseProgress?.completedItemIds ?: emptySet()
                    val startedAt = startDates[course.id]
                    // Today comes from the system clock in the default time zone and is read once
                    // per course.
                    val todayDate = Instant.ofEpochMilli(System.currentTimeMillis())
                        .atZone(ZoneId.systemDefault()).toLocalDate()

                    // Maps each source id to its title and kind; when ids repeat, the later map in
                    // the sum wins, so assessments override PDFs and PDFs override videos.
                    val allUsages = (course.videos.associate { it.lessonId to Pair(it.lessonTitle, SourceType.VIDEO) } +
                            course.pdfs.associate { it.id to Pair(it.title, SourceType.PDF) } +
                            course.assessments.associate {
                                val sourceType = if (it.type == AssessmentType.TEST) SourceType.TEST else SourceType.QUIZ
                                it.id to Pair(it.title, sourceType)
                            })

                    // Day index since the course was started, kept within the number of weeks.
                    val todayWeek = if (startedAt != null) {
                        // Example with a four-day plan: a start two days ago gives 2 + 1 = 3, a
                        // start ten days ago gives 11, clamped to 4, and a start after today gives
                        // a negative count, clamped to 1.
                        val totalWeeks = maxOf(course.plan.size, 1)
                        (ChronoUnit.DAYS.between(startedAt, todayDate).toInt() + 1)
                            .coerceIn(1, totalWeeks)
                    } else null

                    // Plan items whose id matches no video, PDF or assessment are dropped, so a
                    // day can end up with no tasks.
                    val weekDetails = course.plan.map { week ->
                        val items = week.itemIds.mapNotNull { sourceId ->
                            allUsages[sourceId]?.let { entry ->
                                PlanTask(
                                    sourceId,
                                    entry.first as String,
                                    entry.second as SourceType,
                                    completedIds.contains(sourceId)
                                )
                            }
                        }
                        // Checks run in order: a day with all tasks done is DONE even if it is
                        // today or later, a day with no tasks is never DONE, and without a start
                        // date every unfinished day is UPCOMING. With todayWeek 3, unfinished day
                        // 2 is MISSED, day 3 TODAY and day 4 UPCOMING.
                        val status = when {
                            items.isNotEmpty() && items.all { it.done } -> PlanDayStatus.DONE
                            todayWeek != null && week.day < todayWeek -> PlanDayStatus.MISSED
                            todayWeek != null && week.day == todayWeek -> PlanDayStatus.TODAY
                            else -> PlanDayStatus.UPCOMING
                        }
                        PlanDayState(
                            week.day,
                            week.title,
                            status,
                            items
                        )
                    }

                    Plan(
                        course.id,
                        course.title,
                        ArrayList(weekDetails),
                        startedAt,
                        todayWeek
                    )
                }
                details
            }

            2 -> {
                val scope = arg as CoroutineScope
                // The block returned by repeatOnLifecycleAction, built from the captured
                // lifecycle, target state and user block plus the caller's scope, runs on
                // Dispatchers.Main.immediate, and invoke returns only when it finishes.
                withContext(
                    Dispatchers.Main.immediate,
                    (first as Lifecycle).repeatOnLifecycleAction(
                        second as Lifecycle.State,
                        scope,
                        third as suspend CoroutineScope.() -> Unit
                    )
                )
                Unit
            }

            3 -> {
                // The caller's scope must carry a ContinuationInterceptor; otherwise the !! throws
                // before any transaction context is built.
                val dispatcher = (arg as CoroutineScope).coroutineContext.get(ContinuationInterceptor)!! as ContinuationInterceptor
                val database = first as RoomDatabase
                val transactionElement = TransactionElement(dispatcher)
                val context = (dispatcher as CoroutineContext).plus(transactionElement)
                val threadLocal = database.suspendingTransactionId
                // While the block runs on a thread, the thread-local suspendingTransactionId holds
                // the identity hash of this TransactionElement.
                val transactionContext = context.plus(threadLocal.asContextElement(System.identityHashCode(transactionElement)))
                val callback = second as Continuation<Any?>
                val block = third as Function2<*, *, *>
                val result = withContext(transactionContext, block as suspend CoroutineScope.() -> Any?)
                // If the block throws, the exception leaves invoke and the continuation is not
                // resumed here.
                callback.resume(result)
                Unit
            }

            else -> {
                // Any variant other than 0 to 3 lands here and expects a PlayerViewModel, a course
                // id and a video id.
                val tracker = first as PlayerViewModel
                val courseId = second as String
                val videoId = third as String
                val result = runCatching {
                    tracker.sessions.recordSession(courseId, videoId, EventType.VIDEO_WATCHED)
                    Unit
                }
                // A failed report is swallowed and only resets completed to false. Success
                // leaves the flag untouched.
                if (result.exceptionOrNull() != null) {
                    tracker.completed = false
                }
                Unit
            }
        }
}
