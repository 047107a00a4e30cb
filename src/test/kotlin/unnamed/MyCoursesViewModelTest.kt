/*
 * Drives MyCoursesViewModel with a stubbed catalogue and a subscription list served by
 * MockBackend, then polls its state until the list of subscribed courses arrives.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J12: My courses lists only the catalogue's courses that the server's subscription list holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyCoursesViewModelTest {
    private val backend = MockBackend()

    @After
    fun tearDown() = backend.close()

    private fun course(id: String) = CourseDetail(id, "g1", "Course $id", "", "", "", 49900L,
        emptyList(), emptyList(), emptyList(), emptyList(), 49900L, null, emptyList(), "COURSE")

    @Test
    fun onlySubscribedCoursesAreListed() {
        // The server reports only c2 as subscribed.
        backend.enqueueJson("""{"items":[{"courseId":"c2"}]}""")
        val catalog = object : CatalogSource {
            override suspend fun fetchSubjects() = listOf(
                CourseGroupItem("g1", "School", "", listOf(course("c1"), course("c2"))),
                CourseGroupItem("g2", "Exams", "", listOf(course("c2"))),
            )
            override suspend fun getQuestions(s: String): List<QuestionItem> = emptyList()
            override suspend fun getCourse(l: String): CourseDetail? = null
        }
        val viewModel = MyCoursesViewModel(SubscriptionRepository(backend.api<UserApi>(), backend.mapper), catalog)
        // Collecting in the view model's own scope lets the state be produced while the test polls
        // its value.
        viewModel.viewModelScope.launch { viewModel.state.collect {} }

        // The request runs off the main thread, so the loop keeps running main-looper tasks and
        // sleeping. It stops at Success or after five seconds, and the assertion then reports
        // whatever state it saw.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.state.value !is UiState.Success && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // c1 has no subscription; c2, listed in two groups, is shown once.
        assertEquals(UiState.Success(listOf(course("c2"))), viewModel.state.value)
        // Only the path after the base is compared, so the check holds whatever base the client
        // uses.
        assertEquals("/me/subscriptions", backend.server.takeRequest().path?.substringAfter("/api/v1"))
    }
}
