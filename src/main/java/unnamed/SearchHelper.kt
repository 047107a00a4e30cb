package unnamed

import kotlinx.coroutines.withContext

/** Loads single courses, course groups and lesson items on the service's dispatcher and maps them to domain models. */
internal class SearchHelper(
    private val service: SessionHolder,
) : PreferencesHolder {


    override suspend fun fetchCourse(id: String): CourseDetail? {
        // A null result from the fetch block makes the whole course null, so callers get nothing
        // rather than an empty course.
        val dto = withContext(service.dispatcher, fetchCourseBlock(service, id))?: return null
        val lessons = dto.lessons.map { LessonEntry(it.id, it.title, it.url, it.minutes, false, false) }
        val resources = dto.resources.map { CourseDocument(it.id, it.title, it.url, it.kind, false, false) }
        val assessments = dto.assessments.map {
            CourseAssessment(it.id, dto.id, it.title, AssessmentTypes.toAssessmentType(it.kind), it.minutes, false,

                ColorStateLists.localized("en"), null, null, null,
                completed = true,
            )
        }
        val plans = dto.plans.map { PlanDay(it.date, it.minutes, it.courseIds) }
        return CourseDetail(dto.id, dto.title, dto.subtitle, dto.description, dto.level, dto.language, dto.updatedAt, lessons, resources, assessments, plans, dto.updatedAt, null, emptyList(), "COURSE")
    }

    override suspend fun fetchSubjects(): List<CourseGroup> {
        val dto = withContext(service.dispatcher, fetchSubjectsBlock(service))
        // Courses are fetched one at a time, and ids whose fetch returns null are dropped from the
        // group.
        return dto.groups.map { g ->
            CourseGroup(g.id, g.title, g.subtitle, g.courseIds.mapNotNull { fetchCourse(it) })
        }
    }

    override suspend fun fetchLessons(courseId: String): List<LessonItem> = withContext(service.dispatcher, fetchLessonsBlock(service, courseId)).map { v ->
        LessonItem(v.position, v.kind, v.startSeconds, v.endSeconds, v.tags)
    }
}
