/*
 * Runs TicketRepository against MockBackend's queued replies. It checks where createTicket posts
 * for a signed-in and for an anonymous student, and how ticket and banner JSON is mapped.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TicketRepositoryTest {
    private val backend = MockBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * One reply body serves both creations, since only the request side differs between them.
     */
    private val ticket = """{"id":"t1","category":"PAYMENT","subject":"Refund","status":"OPEN",
        "createdAt":"2024-05-01T10:00:00Z","lastMessageAt":"2024-05-01T10:00:00Z",
        "messages":[{"from":"STUDENT","body":"Please help","at":"2024-05-01T10:00:00Z"}]}"""

    @Test
    fun ticketGoesToTheAccountWhenSignedInAndAnonymouslyOtherwise() = runBlocking {
        val repository = TicketRepository(backend.api<ConfigRepository>(), backend.mapper)
        backend.enqueueJson(ticket)
        // The last argument picks the route: a non-null account id goes into the path, while null
        // sends the request marked with an X-No-Auth header.
        val created = repository.createTicket("PAYMENT", "Refund", "9876543210", null, "u1")
        assertEquals("/api/v1/accounts/u1/tickets", backend.server.takeRequest().path)
        // The reply's message has from, body and at. The expected TicketMessage holds null in its
        // second field, which the reply leaves out.
        assertEquals(TicketMessage("STUDENT", null, "Please help", "2024-05-01T10:00:00Z"), created.messages.single())

        backend.enqueueJson(ticket)
        repository.createTicket("OTHER", "Blocked", "9876543210", "Locked out", null)
        val anonymous = backend.server.takeRequest()
        assertEquals("/api/v1/tickets", anonymous.path)
        assertEquals("true", anonymous.getHeader("X-No-Auth"))
    }

    @Test
    fun bannerWithoutSubtitleKeepsItsAction() = runBlocking {
        backend.enqueueJson("""{"items":[{"id":"b1","title":"New","imageUrl":"https://img/b1.png","action":{"type":"OPEN_URL","value":"https://x"}}]}""")
        val banner = TicketRepository(backend.api<ConfigRepository>(), backend.mapper).getBanners().single()
        assertNull(banner.subtitle)
        assertEquals(BannerAction("OPEN_URL", "https://x"), banner.action)
    }
}
