/*
 * Builds a LearningProgress snapshot from a Triple of selected course ids, stored activity rows
 * and attempt records. invoke passes the Triple through create into receiver. The first run
 * converts activities to LearningEvent, saves its working values in fields and suspends on
 * loadCourses; the resumed run restores them. The loaded courses are narrowed to the selected ids.
 * They are then turned into per-day minute totals, the most recently used selected course, and
 * per-course completion with points and a seven-day activity series.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

class StatsAggregator(private val source: StudentProgressRepository, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields keep the first run's values across the loadCourses suspension; resumed marks
     * that they are filled.
     */
    lateinit var selected: Set<String>
    lateinit var attempts: List<AttemptRecord>
    lateinit var zone: ZoneId
    lateinit var today: LocalDate
    lateinit var events: ArrayList<LearningEvent>
    var resumed = false
    var receiver: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(input: Result<Any?>): Any? {
        val resumed = this.resumed
        val events: ArrayList<LearningEvent>
        val zone: ZoneId
        val attempts: List<AttemptRecord>
        val today: LocalDate
        val selected: Set<String>
        val loaded: Any?
        if (resumed) {
            if (!resumed) {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            events = this.events
            today = this.today
            zone = this.zone
            attempts = this.attempts
            selected = this.selected
            input.throwOnFailure()
            loaded = input.getOrNull()
        } else {
            input.throwOnFailure()
            // The receiver must be a Triple of Set<String>, List<LearningActivity> and
            // List<AttemptRecord>; other shapes fail on these casts.
            val data = receiver as Triple<*, *, *>
            selected = data.first as Set<String>
            val entities = data.second as List<LearningActivity>
            val recentAttempts = data.third as List<AttemptRecord>

            zone = ZoneId.systemDefault()
            // today is the current date in the system time zone, and the same zone sets the day
            // boundaries for all grouping below.
            today = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(zone).toLocalDate()
            events = entities.mapTo(ArrayList<LearningEvent>(entities.size)) {
                // EventType.valueOf throws IllegalArgumentException for a stored type name that
                // matches no constant.
                LearningEvent(it.courseId, it.contentId, EventType.valueOf(it.type), it.occurredAt, it.minutes)
            }
            val courseSource = source.courseSource
            // receiver is cleared once unpacked; the values needed after the suspension are kept
            // in the fields set next.
            receiver = null
            this.selected = selected
            this.attempts = recentAttempts
            this.zone = zone
            this.today = today
            this.events = events
            this.resumed = true
            loaded = courseSource.loadCourses(this)
            val suspended = COROUTINE_SUSPENDED
            if (loaded === suspended) {
                return suspended
            }
            attempts = recentAttempts
        }

        val courses = loaded as Iterable<CourseGroupItem>
        // Course groups are flattened and only courses whose id is in selected are kept; each
        // course is then paired with its own events and attempts by courseId.
        val subjects = courses.flatMap { it.courses }
        val chosen = subjects.filter { selected.contains(it.id) }
        val perSubject = chosen.map { subject ->
            Triple(
                subject,
                events.filter { it.courseId == subject.id },
                attempts.filter { it.courseId == subject.id },
            )
        }
        // The per-date entries that dailyActivity returns for every selected course become (date,
        // minutes) pairs for the overall totals.
        val subjectDays = perSubject.flatMap { (subject, subjectEvents, subjectAttempts) ->
            ProgressCalculator.dailyActivity(subject, subjectEvents, subjectAttempts, zone).toList()
        }

        // Focus sessions outside the selected subjects count towards the daily totals as well.
        val focusDays = events
            .filter { it.type == EventType.FOCUS_SESSION && !selected.contains(it.courseId) }
            .map { Pair(Instant.ofEpochMilli(it.timestamp).atZone(zone).toLocalDate(), it.durationMinutes) }
        // Entries for the same date are summed: a 20-minute focus session outside the selection
        // plus 15 minutes from a selected course on one day give 35 for that date.
        val minutesByDay = (focusDays + subjectDays)
            .groupBy({ it.first }, { (it.second as Number).toInt() })
            .mapValues { it.value.sum() }

        val eventTimes = events.map { Pair(it.courseId, it.timestamp) }
        val attemptTimes = attempts.map { Pair(it.courseId, it.attemptedAt) }
        // Attempts and events are merged and limited to selected course ids, and the course with
        // the newest timestamp wins. With no match the result is null. On equal times maxByOrNull
        // keeps the first match, and attempts come before events in the list.
        val latestSubjectId = (attemptTimes + eventTimes)
            .filter { selected.contains(it.first) }
            .maxByOrNull { it.second }
            ?.first

        val subjectProgress = perSubject.map { (subject, subjectEvents, subjectAttempts) ->
            val watched = ProgressCalculator.completedIds(subjectEvents, EventType.VIDEO_WATCHED)
            val read = ProgressCalculator.completedIds(subjectEvents, EventType.PDF_READ)
            val attemptedQuizzes = subjectAttempts.map { it.assessmentId }.toSet()
            val doneVideos = subject.videos.filter { watched.contains(it.lessonId) }
            val donePdfs = subject.pdfs.filter { read.contains(it.id) }
            val doneQuizzes = subject.assessments.filter { attemptedQuizzes.contains(it.id) }
            val points = ProgressCalculator.itemPoints(subject)
            // completed is the set of finished quiz ids, PDF ids and video lesson ids; earned adds
            // each id's points, counting 0 for ids missing from points, and total sums all item
            // points.
            val completed = (doneQuizzes.map { it.id } + (donePdfs.map { it.id } + doneVideos.map { it.lessonId })).toSet()
            val daily = ProgressCalculator.dailyActivity(subject, subjectEvents, subjectAttempts, zone)
            var earned = 0
            for (id in completed) {
                earned += points[id] ?: 0
            }
            val total = points.values.sum()
            // The daily series covers today and the six days before it, oldest first, with 0 for
            // days without activity; if today is the 10th, it runs from the 4th to the 10th.
            CourseProgress(
                subject.id,
                subject.title,
                earned,
                total,
                ProgressCount(doneVideos.size, subject.videos.size),
                ProgressCount(donePdfs.size, subject.pdfs.size),
                ProgressCount(doneQuizzes.size, subject.assessments.size),
                (6 downTo 0).map { offset ->
                    val date = today.minusDays(offset.toLong())
                    DailyCount(date, daily[date] ?: 0)
                },
                completed,
            )
        }

        return LearningProgress(subjectProgress, minutesByDay, latestSubjectId)
    }

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        // create starts a new aggregator with no saved state and keeps the Triple in receiver for
        // the first run.
        val aggregator = StatsAggregator(source, completion as Continuation<Any?>)
        aggregator.receiver = receiver
        return aggregator
    }

    override operator fun invoke(receiver: Any?, completion: Any?): Any? {
        // A receiver that is not a Triple fails here with ClassCastException before any work
        // starts.
        val data = receiver as Triple<*, *, *>
        return (create(data, completion as Continuation<*>) as StatsAggregator).invokeSuspend(Result.success(Unit))
    }

}
