/*
 * Checks how MediaUrlResolver turns media refs into URLs over MockBackend. A video ref asks the
 * media endpoint for a stream link, refs the resolver cannot parse come back unchanged without any
 * request, and a not-subscribed error becomes SubscriptionRequiredError.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaUrlResolverTest {
    private val backend = MockBackend()

    @After
    fun tearDown() = backend.close()

    private fun resolver() = MediaUrlResolver(
        backend.api<UserApi>(),
        backend.mapper,
        DownloadRepository(RuntimeEnvironment.getApplication(), backend.api<ConfigRepository>(), backend.mapper, backend.client, backend.json),
    )

    @Test
    fun videoRefNotOnDiskAsksForAStreamLink() = runBlocking {
        // Nothing is downloaded in a fresh application, so the ref goes to the network.
        backend.enqueueJson("""{"url":"https://cdn.example/v2.m3u8?sig=1"}""")
        assertEquals("https://cdn.example/v2.m3u8?sig=1", resolver().resolveMediaUrl("api:video:c1/v2"))
        // The ref's course id and item id become the last two path segments.
        assertEquals("/api/v1/media/video/c1/v2", backend.server.takeRequest().path)
    }

    @Test
    fun refWithoutIdOrPrefixIsReturnedUnchanged() = runBlocking {
        val resolver = resolver()
        // A ref with no slash-separated item id is not sent anywhere.
        assertEquals("api:video:c1", resolver.resolveMediaUrl("api:video:c1"))
        assertEquals("https://example.com/a.pdf", resolver.resolveMediaUrl("https://example.com/a.pdf"))
        assertEquals(0, backend.server.requestCount)
    }

    @Test
    fun lockedItemRaisesSubscriptionRequired() = runBlocking {
        // A 403 with code NOT_SUBSCRIBED is what maps to this error.
        backend.enqueueJson("""{"error":{"code":"NOT_SUBSCRIBED","message":"Subscribe to watch"}}""", 403)
        val failure = runCatching { resolver().resolveMediaUrl("api:pdf:c1/p9") }.exceptionOrNull()
        assertEquals(SubscriptionRequiredError::class.java, failure?.javaClass)
    }
}
