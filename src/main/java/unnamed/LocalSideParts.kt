package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll

// App classes of the local side (BuildSettings.debugBuild = false) and of the plan card that
// StudyPlanBuilder, StatsAggregator, ReviewBackend and StudentLibraryLoader call.

/** What StudyPlanBuilder reads the course catalogue from: [repository] is a CatalogSource. */
class PlanDependencies(@JvmField val repository: CatalogSource)

/**
 * The plan card: today's minutes, the days the plan looks ahead, the streak, the next unfinished
 * item ([next], null when every item of the enrolled courses is done) and whether the student has
 * any enrolled course in the catalogue.
 */
data class StudyPlan(
    @JvmField val minutesToday: Int,
    @JvmField val daysAhead: Int,
    @JvmField val streak: Int,
    @JvmField val next: NextItem?,
    @JvmField val hasCourses: Boolean,
)

/** The next item to study: its course, its title and kind, and the course's percent done. */
data class NextItem(
    @JvmField val courseId: String,
    @JvmField val courseTitle: String,
    @JvmField val title: String,
    @JvmField val kind: SourceType,
    @JvmField val percent: Int,
)

/** One item of a course (video, PDF or assessment) as a plan task: id, title and kind. */
data class ParsedSource(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val kind: SourceType,
)

/**
 * Puts the course the student was last active in ([lastActiveCourseId]) first; the other courses
 * compare equal, so a stable sort keeps their order.
 */
class CourseOrder(private val lastActiveCourseId: String?) : Comparator<CourseDetail> {
    override fun compare(a: CourseDetail, b: CourseDetail): Int {
        val aFirst = a.id == lastActiveCourseId
        val bFirst = b.id == lastActiveCourseId
        return if (aFirst == bFirst) 0 else if (aFirst) -1 else 1
    }
}

/** Quizzes before tests (AssessmentType order); assessments of one type keep their order. */
class AssessmentOrder : Comparator<CourseAssessment> {
    override fun compare(a: CourseAssessment, b: CourseAssessment): Int = a.type.compareTo(b.type)
}

/**
 * Starts [CatalogSource.fetchSubjects] with [completion] as its continuation: returns the
 * groups, or COROUTINE_SUSPENDED and resumes [completion] with them later.
 */
fun CatalogSource.loadCourses(completion: Continuation<Any?>): Any? =
    (suspend { fetchSubjects() }).startCoroutineUninterceptedOrReturn(completion)

/** The progress sums StatsAggregator makes for one course from the events and attempts on the device. */
object ProgressCalculator {
    /**
     * Minutes per day in [zone] of the events of [course]: each event counts its
     * durationMinutes (a focus session's minutes, 0 for a video watched or a PDF read). Attempts
     * carry no minutes, so [attempts] add none.
     */
    @JvmStatic
    fun dailyActivity(course: CourseDetail, events: List<LearningEvent>, attempts: List<AttemptRecord>, zone: ZoneId): Map<LocalDate, Int> =
        events.filter { it.courseId == course.id }
            .groupBy({ Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate() }, { it.durationMinutes })
            .mapValues { it.value.sum() }

    /** The content ids of the events of [type]. */
    @JvmStatic
    fun completedIds(events: List<LearningEvent>, type: EventType): Set<String> =
        events.filter { it.type == type }.map { it.contentId }.toSet()

    /** One point per item of [course] (video, PDF, assessment), keyed by item id. */
    @JvmStatic
    fun itemPoints(course: CourseDetail): Map<String, Int> {
        val points = LinkedHashMap<String, Int>()
        course.videos.forEach { points[it.lessonId] = 1 }
        course.pdfs.forEach { points[it.id] = 1 }
        course.assessments.forEach { points[it.id] = 1 }
        return points
    }
}

/**
 * The local side's student data: the course catalogue ([courseSource]) that StatsAggregator
 * loads the courses from, and each student's learning events, attempts and settings as they
 * change.
 */
class StudentProgressRepository(
    @JvmField val courseSource: CatalogSource,
    @JvmField val progressDao: ProgressDao,
    @JvmField val statsDao: StatsDao,
    @JvmField val settingsStore: SettingsStore,
)

/** The learning_activity rows of one student, on every change. */
interface ProgressDao {
    fun observeProgress(userId: String): Flow<List<LearningActivity>>
}

/** The attempts rows of one student, on every change. */
interface StatsDao {
    fun observeStats(userId: String): Flow<List<AttemptRecord>>
}

/** The session preferences (league_anonymous_<student id> among them), on every change. */
interface SettingsStore {
    fun observeSettings(): Flow<Preferences>
}

/** Reviews of assessments: starting one, the attempts made, and grading the answers. */
interface LessonReviewRepository {
    suspend fun startSession(assessment: CourseAssessment, itemId: String): AssessmentSession

    suspend fun history(assessment: CourseAssessment, itemId: String): AttemptHistory

    /** [courseId] is the id the attempt is stored under (the student's). */
    suspend fun submit(courseId: String, state: ReviewInput, answers: Map<String, Int>): ReviewSummary
}

/** The attempt in progress ([current], null when none) and the finished [attempts]. */
data class AttemptHistory(
    @JvmField val current: MyAttempt?,
    @JvmField val attempts: List<TimeRecord>,
)

/** The assessment under review: its course, the assessment and its questions. */
data class ReviewInput(
    @JvmField val course: CourseDetail,
    @JvmField val assessment: CourseAssessment,
    @JvmField val questions: List<QuestionItem>,
)

/** One question and the option the student picked (null when unanswered). */
data class ItemScore(
    @JvmField val question: QuestionItem,
    @JvmField val answer: Int?,
)

/**
 * A graded review: [score] of [total] correct, each question with its answer, the rank among the
 * attempts ([mastery], tests only) and when the answers may be seen (null: now).
 */
data class ReviewSummary(
    @JvmField val assessment: CourseAssessment,
    @JvmField val score: Int,
    @JvmField val total: Int,
    @JvmField val items: List<ItemScore>,
    @JvmField val mastery: Rank?,
    @JvmField val answersVisibleAt: Long?,
)

/** Finished attempts kept on the device, in Room `attempts`. */
class QuizHistoryRepository(private val dao: CourseDao) {

    /** Stores [record]; the row gets a new generated id and the record's id as its userId. */
    suspend fun save(record: TimeRecord) {
        dao.insert(
            AttemptRecord(
                0,
                record.id,
                record.contentId,
                record.courseId,
                record.title,
                record.courseTitle,
                record.type.name,
                record.score,
                record.total,
                record.timestamp,
            )
        )
    }

    /** Every stored attempt at the assessment [assessmentId], newest first. */
    suspend fun attempts(assessmentId: String): List<TimeRecord> =
        performSuspending(dao.db, true, false) { connection ->
            val stmt = connection.prepare("SELECT * FROM attempts WHERE assessmentId = ? ORDER BY attemptedAt DESC")
            try {
                stmt.bindText(1, assessmentId)
                val columnUserId = getColumnIndexOrThrow(stmt, "userId")
                val columnCourseId = getColumnIndexOrThrow(stmt, "courseId")
                val columnAssessmentTitle = getColumnIndexOrThrow(stmt, "assessmentTitle")
                val columnCourseTitle = getColumnIndexOrThrow(stmt, "courseTitle")
                val columnType = getColumnIndexOrThrow(stmt, "type")
                val columnScore = getColumnIndexOrThrow(stmt, "score")
                val columnTotal = getColumnIndexOrThrow(stmt, "total")
                val columnAttemptedAt = getColumnIndexOrThrow(stmt, "attemptedAt")
                val records = ArrayList<TimeRecord>()
                while (stmt.step()) {
                    records.add(
                        TimeRecord(
                            stmt.getText(columnUserId),
                            assessmentId,
                            stmt.getText(columnCourseId),
                            stmt.getText(columnAssessmentTitle),
                            stmt.getText(columnCourseTitle),
                            AssessmentTypes.toAssessmentType(stmt.getText(columnType)),
                            stmt.getLong(columnScore).toInt(),
                            stmt.getLong(columnTotal).toInt(),
                            stmt.getLong(columnAttemptedAt),
                        )
                    )
                }
                records
            } finally {
                stmt.close()
            }
        }
}

// ── StudentLibraryLoader case 0: a course with its downloads and progress ──────────────────────

/** What StudentLibraryLoader case 0 reads from a course screen. */
interface ProgressModel {
    /** The catalogue the course is read from. */
    val client: CatalogSource
    val courseId: String
    val store: DownloadItems
}

/** The downloaded items, by content id. */
interface DownloadItems {
    val items: MutableStateFlow<Map<String, DownloadEntry>>
}

/** The progress of one course, on every change (null while it has none). */
interface CourseProgressSource {
    val flow: Flow<CourseProgress?>
}

/** The content of a course screen: the course, its downloads and its progress. */
data class CourseProgressView(
    @JvmField val course: CourseDetail,
    @JvmField val downloads: Map<String, DownloadEntry>,
    @JvmField val progress: CourseProgress?,
)

/**
 * A flow body (kind 9): emits the course [courseId] of [client] to the collector it is given; a
 * course the catalogue does not have fails with NotFound.
 */
class CourseFetchBlock(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val client: CatalogSource,
    private val courseId: String,
) : suspend (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?): Any? {
        (collector as FlowCollector<Any?>).emit(client.getCourse(courseId) ?: throw NotFound("Course not found"))
        return Unit
    }
}

/** The course, all downloads and the progress joined into the screen's state; only [model]'s course's downloads are kept. */
class CombineTransform(
    private val model: ProgressModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Array<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(values: Array<Any?>): Any? {
        val downloads = (values[1] as Map<String, DownloadEntry>).filterValues { it.courseId == model.courseId }
        return UiState.Success(CourseProgressView(values[0] as CourseDetail, downloads, values[2] as CourseProgress?))
    }
}

/** Before the first value (kind 2): the state is Idle, shown as loading. */
class StartAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(UiState.Idle)
    }
}

/** A failed load (kind 3) becomes an Error state with the message the screen shows. */
class CourseErrorHandler(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable) {
        collector.emit(UiState.Error(ErrorMessages.toMessage(cause)))
    }
}

// ── StudentLibraryLoader case 1: this week's league of the student's library ───────────────────

/** One classmate's week: minutes studied ([score]), the tests average ([tieBreaker]), hidden or not. */
data class ClassmateProgress(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val score: Int,
    @JvmField val tieBreaker: Int?,
    @JvmField val isHidden: Boolean,
    @JvmField val isCurrentUser: Boolean,
)

/** Monday 00:00 of this week in the device's zone, in epoch millis. */
private fun weekStartMillis(zone: ZoneId): Long =
    LocalDate.now(zone).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).atStartOfDay(zone).toInstant().toEpochMilli()

/** Kind 3: whether [classmate] hides from the league, from the preferences [upstream] emits. */
class MappedFlow(
    private val upstream: Flow<*>,
    @Suppress("UNUSED_PARAMETER") repository: StudentProgressRepository,
    private val classmate: StudentEntry,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        require(kind == 3) { "Unknown kind $kind" }
        upstream.collect { preferences ->
            collector.emit((preferences as Preferences)[booleanPreferencesKey("league_anonymous_${classmate.id}")] ?: false)
        }
    }
}

/**
 * [classmate]'s week from its learning events, attempts and hiding flag: the minutes since
 * Monday, and the average percent of this week's tests (null without any).
 */
class ProgressTransform(
    private val classmate: StudentEntry,
    private val studentId: String,
    @Suppress("UNUSED_PARAMETER") repository: StudentProgressRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Array<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(values: Array<Any?>): Any? {
        val since = weekStartMillis(ZoneId.systemDefault())
        val minutes = (values[0] as List<LearningActivity>).filter { it.occurredAt >= since }.sumOf { it.minutes }
        val tests = (values[1] as List<AttemptRecord>)
            .filter { it.attemptedAt >= since && it.type == AssessmentType.TEST.name && it.total > 0 }
        val average = if (tests.isEmpty()) null else tests.sumOf { it.score * 100 / it.total } / tests.size
        return ClassmateProgress(classmate.id, classmate.name, minutes, average, values[2] as Boolean, classmate.id == studentId)
    }
}

/**
 * The league board of [library] from the classmates' weeks [merged] emits: most minutes first,
 * then the better tests average; equal minutes and average share a rank. Other students who hide
 * show as "Anonymous". The student's nearest better-ranked classmate is the one to pass, by one
 * minute more than the gap. Nobody is counted as studying now, and there is no feed on the device.
 */
class LibraryProgressFlow(
    private val merged: Flow<Any?>,
    private val library: LibraryDto,
    @Suppress("UNUSED_PARAMETER") repository: StudentProgressRepository,
    @Suppress("UNUSED_PARAMETER") catalog: Catalog,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        merged.collect { value ->
            @Suppress("UNCHECKED_CAST")
            val weeks = (value as List<ClassmateProgress>)
                .sortedWith(compareByDescending<ClassmateProgress> { it.score }.thenByDescending { it.tieBreaker ?: -1 })
            var rank = 0
            val entries = weeks.mapIndexed { index, week ->
                val previous = weeks.getOrNull(index - 1)
                if (previous == null || previous.score != week.score || previous.tieBreaker != week.tieBreaker) {
                    rank = index + 1
                }
                val masked = week.isHidden && !week.isCurrentUser
                val name = if (masked) "Anonymous" else week.name
                val initials = if (masked) "?" else week.name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                    .take(2).joinToString("") { it.take(1).uppercase() }
                LeagueEntry(rank, week.id, name, initials, week.score, week.tieBreaker, week.isCurrentUser)
            }
            val you = entries.firstOrNull { it.isCurrentUser }
            val above = you?.let { current -> entries.lastOrNull { it.rank < current.rank } }
            val weekStart = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            collector.emit(
                LeagueBoard(
                    LeagueInfo(library.id, library.name, library.city), weekStart, entries, you, above,
                    if (you != null && above != null) above.score - you.score + 1 else null, 0, emptyList<FeedItem>(),
                    weeks.any { it.isCurrentUser && it.isHidden },
                )
            )
        }
    }
}

// ── StudentLibraryLoader case 2: the signed-in student's progress ───────────────────────────────

/** What StudentLibraryLoader case 2 reads: the session ([repository], an ApiService) and a user's progress. */
interface AuthStateHolder {
    val repository: Any

    /** The progress of [user], on every change. */
    fun progressOf(user: User): Flow<Any?>
}

/**
 * Kind 4 (with [holder]): for each signed-in user, the user's progress; kinds 3 and 6 (RefreshCoordinator's
 * two chains) do the same with their holder. With a [viewModel]: a failed load becomes the view model's
 * error message and an Error state.
 */
class FlowLambda private constructor(
    private val holder: AuthStateHolder?,
    private val viewModel: ProgressViewModel?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, holder: AuthStateHolder) : this(holder, null, kind)

    constructor(viewModel: ProgressViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(null, viewModel, -1)

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        if (viewModel != null) {
            val message = ErrorMessages.toMessage(value as Throwable)
            viewModel.errorMessage.value = message
            collector.emit(UiState.Error(message))
            return
        }
        require(kind == 3 || kind == 4 || kind == 6) { "Unknown kind $kind" }
        collector.emitAll(holder!!.progressOf(value as User))
    }
}
