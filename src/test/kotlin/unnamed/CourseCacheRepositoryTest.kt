/*
 * Tests CourseCacheRepository against responses queued on MockBackend. fetchSubjects makes one
 * catalogue request, then one course request per listed course, and caches the mapped result.
 * getCourse reports a 404 differently from other errors. The queued responses must line up with
 * the order in which the repository sends its requests.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseCacheRepositoryTest {
    private val backend = MockBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * The assessment has type ESSAY, a valid opensAt, and unparseable closesAt and lastStartAt.
     * The assertions expect QUIZ and a window whose last two values fall back to 0.
     */
    private val course = """{"id":"c1","groupId":"g1","title":"Maths","priceInPaise":49900,
        "videos":[{"id":"v1","title":"Intro","durationMinutes":12,"locked":false}],
        "documents":[{"id":"p1","title":"Notes","pages":3}],
        "assessments":[{"id":"a1","title":"Quiz 1","type":"ESSAY","durationMinutes":10,"locked":false,
            "window":{"opensAt":"2024-05-01T10:00:00Z","closesAt":"bad","lastStartAt":"bad"}}]}"""

    @Test
    fun catalogueIsFetchedOnceAndMapped() = runBlocking {
        backend.enqueueJson("""{"groups":[{"id":"g1","title":"School","courses":[{"id":"c1"},{"id":"gone"}]}]}""")
        backend.enqueueJson(course)
        // This 404 answers the request for course "gone". Only c1 may remain in group g1.
        backend.enqueueJson("""{"error":{"code":"NOT_FOUND","message":"No course"}}""", 404)
        val repository = CourseCacheRepository(backend.api<UserApi>(), backend.mapper)
        val first = repository.fetchSubjects()
        // Within five minutes the cached list is served without a request.
        assertSame(first, repository.fetchSubjects())
        // Three requests: one catalogue and two course details. The second fetchSubjects added
        // none and returned the identical list object.
        assertEquals(3, backend.server.requestCount)

        // A course the server no longer has is dropped from its group.
        val detail = first.single().courses.single()
        // The lesson URL is built from course and video ids. The video's "locked":false shows up
        // as a free preview, while the document, which has no locked field, is not one.
        assertEquals("api:video:c1/v1", detail.videos.single().lessonUrl)
        assertEquals(true, detail.videos.single().freePreview)
        assertEquals(false, detail.pdfs.single().freePreview)
        // priceInPaise 49900 must come through as the Long originalPriceInPaise.
        assertEquals(49900L, detail.originalPriceInPaise)
        val assessment = detail.assessments.single()
        assertEquals(AssessmentType.QUIZ, assessment.type)
        assertEquals(AttemptWindow(1714557600000L, 0L, 0L), assessment.window)
    }

    @Test
    fun unknownCourseIsNullAndOtherFailuresPropagate() = runBlocking {
        val repository = CourseCacheRepository(backend.api<UserApi>(), backend.mapper)
        backend.enqueueJson("""{"error":{"code":"NOT_FOUND","message":"No course"}}""", 404)
        // A 404 with NOT_FOUND becomes null instead of an exception.
        assertNull(repository.getCourse("zz"))
        backend.enqueueJson("""{"error":{"code":"NOT_SUBSCRIBED","message":"Subscribe"}}""", 403)
        val failure = runCatching { repository.getCourse("c2") }.exceptionOrNull()
        // A 403 with NOT_SUBSCRIBED must surface as exactly SubscriptionRequiredError. The class
        // is compared, so a subclass would not pass.
        assertEquals(SubscriptionRequiredError::class.java, failure?.javaClass)
    }
}
