/*
 * Runs SurveyRepository against MockBackend's queued JSON replies. It checks how a survey status
 * is mapped and how the free month appears on freeMonthFlow. It also checks that a refused claim
 * changes nothing, while a successful one bumps EventRepository's counter.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyRepositoryTest {
    private val backend = MockBackend()
    private val events = EventRepository()
    private val repository = SurveyRepository(backend.api<SurveyApi>(), backend.mapper, events)

    @After
    fun tearDown() = backend.close()

    @Test
    fun surveyStatusKeepsKnownQuestionsAndPublishesTheFreeMonth() = runBlocking {
        // The blank intro and the RATING question are there to be dropped: the expected form has a
        // null intro and keeps only q1.
        backend.enqueueJson("""{"survey":{"mandatory":false,"title":"About you","intro":" ",
            "questions":[{"id":"q1","type":"SINGLE_CHOICE","text":"Class?","options":[{"id":"o1","label":"10"}]},
                         {"id":"q2","type":"RATING","text":"Stars?"}]},
            "completed":false,"freeMonth":{"status":"AVAILABLE","days":30}}""")
        val status = repository.loadSurveyStatus()
        val form = status.form!!
        assertNull(form.intro)
        assertEquals(listOf("q1"), form.questions.map { it.id })
        assertEquals(FreeMonthStatus.AVAILABLE, repository.freeMonthFlow.value?.status)
        assertEquals("/api/v1/survey", backend.server.takeRequest().path)
    }

    @Test
    fun refusedClaimLeavesTheFreeMonthAndTheCacheAlone() = runBlocking {
        backend.enqueueJson("""{"error":{"code":"FREE_MONTH_USED","message":"Used"}}""", 409)
        // The 409 reply must make the claim throw without setting freeMonthFlow or bumping the
        // counter. The successful claim below then moves the counter from 0 to 1.
        val failure = runCatching { repository.claimFreeMonth() }.exceptionOrNull()
        assertEquals(true, failure != null)
        assertNull(repository.freeMonthFlow.value)
        assertEquals(0L, events.events.value)

        backend.enqueueJson("""{"status":"RUNNING","days":30,"expiresAt":"2024-06-01T00:00:00Z"}""")
        val month = repository.claimFreeMonth()
        // A status the app does not know counts as LOCKED.
        assertEquals(FreeMonthStatus.LOCKED, month.status)
        assertEquals(1L, events.events.value)
    }
}
