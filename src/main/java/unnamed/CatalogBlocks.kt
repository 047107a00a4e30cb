package unnamed

import kotlinx.coroutines.CoroutineScope

/*
 * Reads of data/catalog.json for LocalCatalog, each run on the session dispatcher.
 */

/** The course [id] of the catalogue, or null when it has none. */
internal fun fetchCourseBlock(holder: SessionHolder, id: String): suspend CoroutineScope.() -> CatalogCourse? = {
    (JsonDataLoader(holder, 1).invoke() as Catalog).courses.firstOrNull { it.id == id }
}

/** The whole catalogue; its groups are the subjects. */
internal fun fetchSubjectsBlock(holder: SessionHolder): suspend CoroutineScope.() -> Catalog = {
    JsonDataLoader(holder, 1).invoke() as Catalog
}

/** The questions of the assessment [assessmentId]; none when no course has it. */
internal fun fetchLessonsBlock(holder: SessionHolder, assessmentId: String): suspend CoroutineScope.() -> List<CatalogQuestion> = {
    (JsonDataLoader(holder, 1).invoke() as Catalog).courses
        .flatMap { it.assessments }
        .firstOrNull { it.id == assessmentId }
        ?.questions.orEmpty()
}
