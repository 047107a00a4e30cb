/*
 * Opens PDFs through PdfStreamOpener with MockBackend. A course ref is resolved to a signed link
 * that is then downloaded, and a plain http source is refused before any request is made.
 */
package unnamed

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfStreamOpenerTest {
    private val backend = MockBackend()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    private fun opener(): PdfStreamOpener {
        val downloads = DownloadRepository(context, backend.api<ConfigRepository>(), backend.mapper, backend.client, backend.json)
        return PdfStreamOpener(context, Dispatchers.IO, MediaUrlResolver(backend.api<UserApi>(), backend.mapper, downloads))
    }

    @Test
    fun courseRefOpensTheSignedLink() = runBlocking {
        // The signed link points back at the same mock server, so the next queued response serves
        // the PDF bytes.
        backend.enqueueJson("""{"url":"${backend.server.url("/signed/p1.pdf")}"}""")
        backend.server.enqueue(MockResponse().setBody("%PDF-1.7"))
        val text = opener().openPdfStream("api:pdf:c1/p1").use { it.readBytes().decodeToString() }
        assertEquals("%PDF-1.7", text)
        // Only the first request, the media lookup, is checked; the second request goes to the
        // signed path.
        assertEquals("/api/v1/media/pdf/c1/p1", backend.server.takeRequest().path)
    }

    @Test
    fun plainHttpIsRefused() = runBlocking {
        // The request count stays at zero, so the refusal happens before any resolution or
        // download.
        val failure = runCatching { opener().openPdfStream("http://example.com/a.pdf") }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
        assertEquals(0, backend.server.requestCount)
    }
}
