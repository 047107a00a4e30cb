/*
 * Implements CatalogSource by running fetch blocks on the holder's dispatcher and turning the
 * returned DTOs into domain objects. fetchSubjects reuses getCourse for every course id a group
 * lists, so one subject listing costs one course fetch per id, run one after another.
 */
package unnamed

import kotlinx.coroutines.withContext

/** Loads single courses, course groups and assessment questions on the service's dispatcher and maps them to domain models. */
internal class LocalCatalog(
    private val service: SessionHolder,
) : CatalogSource {


    override suspend fun getCourse(id: String): CourseDetail? {
        // A null DTO means the course is unknown, and getCourse returns null. fetchSubjects relies
        // on that to drop such ids.
        val dto = withContext(service.dispatcher, fetchCourseBlock(service, id))?: return null
        // Every lesson and document starts with both boolean flags false.
        val lessons = dto.videos.map { VideoLesson(it.id, it.title, it.url, it.durationMinutes, false, false) }
        val resources = dto.pdfs.map { CourseDocument(it.id, it.title, it.url, it.pages, false, false) }
        val assessments = dto.assessments.map {
            // The type string is converted through AssessmentTypes. Every assessment gets the
            // fixed language list and chapterRead set to true.
            CourseAssessment(it.id, dto.id, it.title, AssessmentTypes.toAssessmentType(it.type), it.durationMinutes, false,

                listOf("en"), null, null, null,
                chapterRead = true,
            )
        }
        val plans = dto.plan.map { PlanDay(it.day, it.title, it.itemIds) }
        // priceInPaise fills two positions, and the kind is always "COURSE".
        return CourseDetail(dto.id, dto.groupId, dto.title, dto.description, dto.instructor, dto.thumbnailUrl, dto.priceInPaise, lessons, resources, assessments, plans, dto.priceInPaise, null, emptyList(), "COURSE")
    }

    override suspend fun fetchSubjects(): List<CourseGroupItem> {
        val dto = withContext(service.dispatcher, fetchSubjectsBlock(service))
        // mapNotNull drops course ids whose fetch returned null, so a group can end up with fewer
        // courses than it lists, or none.
        return dto.groups.map { group ->
            CourseGroupItem(group.id, group.title, group.subtitle, group.courseIds.mapNotNull { getCourse(it) })
        }
    }

    override suspend fun getQuestions(assessmentId: String): List<QuestionItem> = withContext(service.dispatcher, fetchLessonsBlock(service, assessmentId)).map { question ->
        QuestionItem(question.id, question.text, question.options, question.correctIndex, question.explanation)
    }
}
