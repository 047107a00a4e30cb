/*
 * Reads the bundled catalogue asset through LocalCatalog, as the app's offline side does, and pins
 * what that file holds: one subject group with its two courses, their price, media, assessments
 * and study plan, and the questions of one assessment. Lookups of ids that are absent from the
 * file return null or an empty list rather than failing.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J11/J17 local side: the course catalogue and questions come from data/catalog.json. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalCatalogTest {
    // Built as ServiceProvider cases 23 and 37 build it.
    private val catalogue: CatalogSource = LocalCatalog(
        SessionHolder(AssetJsonReader(RuntimeEnvironment.getApplication(), ApiConstants.CONFIG), Dispatchers.IO),
    )

    @Test
    fun subjectsCarryTheirCoursesFromTheBundledCatalogue() = runBlocking {
        // single() fails the test if the asset holds more or fewer than one group.
        val group = catalogue.fetchSubjects().single()
        assertEquals(listOf("c1", "c2"), group.courses.map { it.id })

        val maths = group.courses.first()
        assertEquals("g1", maths.groupId)
        // Prices are whole paise, so 49900 is 499 rupees.
        assertEquals(49900L, maths.priceInPaise)
        assertEquals("https://media.example/videos/v1.mp4", maths.videos.single().lessonUrl)
        // Nothing of the offline catalogue is a free preview.
        assertTrue(maths.videos.none { it.freePreview } && maths.pdfs.none { it.freePreview })
        assertEquals(AssessmentType.TEST, group.courses[1].assessments.single().type)
        assertEquals(listOf("v1", "p1"), maths.plan.first().itemIds)

        val questions = catalogue.getQuestions("a1")
        assertEquals(listOf("q1", "q2"), questions.map { it.id })
        assertEquals(1, questions.first().correctIndex)
    }

    @Test
    fun unknownCourseIsNullAndUnknownAssessmentHasNoQuestions() = runBlocking {
        // Both lookups are expected to return normally, so callers need no exception handling for
        // unknown ids.
        assertNull(catalogue.getCourse("zz"))
        assertEquals(emptyList<QuestionItem>(), catalogue.getQuestions("zz"))
    }
}
