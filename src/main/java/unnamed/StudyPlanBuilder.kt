/*
 * Builds a StudyPlan from learning progress: today's minutes, the streak, and the first unfinished
 * item across enrolled catalog courses. Courses are sorted by CourseOrder, seeded with the last
 * active course id. Within each course, candidates are taken as videos, then PDFs, then
 * assessments in AssessmentOrder. The first item whose id is not in the course's completed set
 * becomes the next item.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId

internal class StudyPlanBuilder(
    private val decoder: PlanDependencies,
) {

    suspend fun build(progress: LearningProgress, daysAhead: Int): StudyPlan {
        // "Today" uses the system default zone, so day boundaries follow the device's time zone.
        val today = Instant.ofEpochMilli(System.currentTimeMillis()).atZone(ZoneId.systemDefault()).toLocalDate()
        val enrolledById = progress.courses.map { it.id }.toSet()
        // The cast requires the repository to be a CatalogSource, otherwise it throws
        // ClassCastException.
        val subjects = (decoder.repository as CatalogSource).fetchSubjects()
        // Only catalog courses whose id appears in progress are kept. Enrolled courses missing
        // from the catalog are silently absent.
        val courses = subjects.flatMap { it.courses }.filter { it.id in enrolledById }

        val minutesToday = progress.minutesByDay[today] ?: 0
        val streak = WallClock.streak(progress.minutesByDay, today)

        val next = courses.sortedWith(CourseOrder(progress.lastActiveCourseId)).firstNotNullOfOrNull { course ->
            val byId = progress.courses.associateBy { it.id }
            val courseProgress = byId[course.id]
            // A course with no progress entry counts as nothing completed, so its first item is
            // chosen.
            val completed = courseProgress?.completedItemIds ?: emptySet()
            (course.videos.map { ParsedSource(it.lessonId, it.lessonTitle, SourceType.VIDEO) } +
                course.pdfs.map { ParsedSource(it.id, it.title, SourceType.PDF) } +
                course.assessments.sortedWith(AssessmentOrder()).map {
                    // Every type other than TEST is presented as QUIZ.
                    ParsedSource(it.id, it.title, if (it.type == AssessmentType.TEST) SourceType.TEST else SourceType.QUIZ)
                }).firstNotNullOfOrNull { item ->
                if (item.id in completed) null
                else NextItem(course.id, course.title, item.title, item.kind,
                    progress.courses.associateBy { it.id }[course.id]?.let {
                        // Integer percent: 3 of 8 completed gives 300 / 8 = 37. A total of zero or
                        // less gives 0.
                        if (it.total <= 0) 0 else (it.completed * 100 / it.total).coerceIn(0, 100)
                    } ?: 0)
            }
        }
        // next is null when there are no courses or every item is completed.
        return StudyPlan(minutesToday, daysAhead, streak, next, courses.isNotEmpty())
    }
}
