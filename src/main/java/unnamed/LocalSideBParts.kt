package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// App classes of the local side (BuildSettings.debugBuild = false) and of the plan card that
// StudyPlanBuilder, StatsAggregator and ReviewBackend call.

/** What StudyPlanBuilder reads the course catalogue from: [repository] is a PreferencesHolder. */
class PlanDependencies(@JvmField val repository: PreferencesHolder)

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
 * Starts [PreferencesHolder.fetchSubjects] with [completion] as its continuation: returns the
 * groups, or COROUTINE_SUSPENDED and resumes [completion] with them later.
 */
fun PreferencesHolder.loadCourses(completion: Continuation<Any?>): Any? =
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
 * loads the courses from.
 */
class StudentProgressRepository(
    @JvmField val courseSource: PreferencesHolder,
)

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
