/*
 * Tests DownloadRepository's two-step save. First a grant request returns a file URL, then the
 * bytes are fetched from it with the shared client and written under filesDir/downloads. A
 * successful save appears in downloadsState and is read back by a new repository. MediaUrlResolver
 * then turns the api:pdf reference into a file URL. A failed fetch leaves no entry and no file.
 */
package unnamed

import android.app.Application
import android.content.Context
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRepositoryTest {
    private val backend = MockBackend()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = backend.close()

    private fun repository() =
        DownloadRepository(context, backend.api<ConfigRepository>(), backend.mapper, backend.client, backend.json)

    /**
     * The grant points at the same mock server, so the next queued response becomes the file body.
     * Its expiry lies far ahead, so the URL is still valid when fetched.
     */
    private fun enqueueGrant() = backend.enqueueJson(
        """{"downloadId":"d1","url":"${backend.server.url("/files/d1")}","urlExpiresAt":"2030-01-01T00:00:00Z","fileName":"notes.pdf"}""",
    )

    @Test
    fun savedPdfIsKeptAndPlayedFromDisk() = runBlocking {
        enqueueGrant()
        backend.server.enqueue(MockResponse().setBody("%PDF-1.4 bytes"))
        val entry = repository().saveDownload("c1", "p1", "PDF")

        val grantRequest = backend.server.takeRequest()
        // The grant request carries course id and item id in the path, and the kind as a query
        // parameter.
        assertEquals("/api/v1/courses/c1/downloads/p1?kind=PDF", grantRequest.path)
        // The file is named by item id with an extension chosen by kind: p1.pdf for PDF, and
        // v1.mp4 for VIDEO in the next test.
        val file = File(context.filesDir, "downloads/p1.pdf")
        assertEquals(file.absolutePath, entry.filePath)
        assertEquals("%PDF-1.4 bytes", file.readText())

        // A new repository reads the entry back from prefs, and the resolver serves the file.
        val restarted = repository()
        assertEquals(entry, restarted.downloadsState.value["p1"])
        val resolver = MediaUrlResolver(backend.api<UserApi>(), backend.mapper, restarted)
        assertEquals("file://${file.absolutePath}", resolver.resolveMediaUrl("api:pdf:c1/p1"))
    }

    @Test
    fun failedFileDownloadStoresNothing() = runBlocking {
        enqueueGrant()
        // The grant succeeds but the file request gets 500.
        backend.server.enqueue(MockResponse().setResponseCode(500))
        val repository = repository()
        val failure = runCatching { repository.saveDownload("c1", "v1", "VIDEO") }.exceptionOrNull()

        assertTrue(failure is java.io.IOException)
        assertTrue(repository.downloadsState.value.isEmpty())
        assertFalse(File(context.filesDir, "downloads/v1.mp4").exists())
        // Neither the final file nor a leftover .part file may remain after the failure.
        assertFalse(File(context.filesDir, "downloads/v1.mp4.part").exists())
    }
}
