/*
 * Builds PdfViewModel from saved state with an unsupported source, a user stub and an event sink
 * that records every event. It checks that opening fails with an error state while the read is
 * still recorded under the user's id.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J15: a PDF that cannot be opened shows an error, and the read is recorded all the same. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfViewModelTest {
    private val backend = MockBackend()
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Collects (owner id, event) pairs from the sink for the assertions.
     */
    private val recorded = ArrayList<Pair<String, LearningEvent>>()

    @After
    fun tearDown() = backend.close()

    @Test
    fun unopenableSourceIsAnErrorAndTheReadIsStillRecorded() {
        val downloads = DownloadRepository(context, backend.api<ConfigRepository>(), backend.mapper, backend.client, backend.json)
        // Unconfined runs the opener's work inline, so idling the main looper is enough for the
        // result to arrive.
        val opener = PdfStreamOpener(context, Dispatchers.Unconfined, MediaUrlResolver(backend.api<UserApi>(), backend.mapper, downloads))
        // Only observeState matters here, because it gives the owner id under which the event is
        // recorded.
        val service = object : ApiService {
            override fun observeState(): Flow<User?> = flowOf(User("u1", "Asha", "9000000000", null, null))
            override suspend fun requestOtp(phone: String) = true
            override suspend fun verifyOtp(phone: String, code: String): User? = null
            override suspend fun signOut() {}
        }
        val sink = object : EventSink {
            override suspend fun record(ownerId: String, event: LearningEvent) {
                recorded += ownerId to event
            }
        }
        // The ftp source is unsupported, as the error text below shows.
        val viewModel = PdfViewModel(
            SavedStateHandle(mapOf("source" to "ftp://host/notes.pdf", "courseId" to "c1", "documentId" to "p1")),
            opener,
            SessionRepository(DocumentRepository(service), sink, WallClock(0), 0),
        )
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(UiState.Error("Unsupported PDF source"), viewModel.state.value)
        // single() also proves that exactly one event is recorded for the failed open.
        val (owner, event) = recorded.single()
        assertEquals("u1", owner)
        assertEquals(EventType.PDF_READ, event.type)
        assertEquals("p1", event.contentId)
    }
}
