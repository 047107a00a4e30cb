/*
 * Maps the notification inbox through NotificationRepository and checks the unread count it keeps
 * in unreadCountFlow. The count is checked after marking everything read and after that call
 * fails.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationRepositoryTest {
    private val backend = MockBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun inboxIsMappedAndMarkingAllReadClearsTheBadge() = runBlocking {
        backend.enqueueJson(
            """{"items":[
                {"id":"n1","type":"COURSE","title":"New lesson","body":"Algebra 2","action":{"type":"OPEN_COURSE","value":"c1"},"createdAt":"2024-05-01T10:00:00Z"},
                {"id":"n2","type":"INFO","title":"Hi","body":"Welcome","readAt":"2024-05-02T00:00:00Z","createdAt":"not a date"}
            ],"unread":1}""",
        )
        val repository = NotificationRepository(backend.api<NotificationApi>(), backend.mapper)
        val items = repository.fetchNotifications()

        assertEquals(1, repository.unreadCountFlow.value)
        assertEquals(BannerAction("OPEN_COURSE", "c1"), items[0].action)
        assertEquals(false, items[0].read)
        // This is the epoch-millisecond value of n1's createdAt; n2's unparseable createdAt
        // becomes 0.
        assertEquals(1714557600000L, items[0].createdAtMillis)
        assertEquals(BannerAction.NONE, items[1].action)
        // A readAt value marks an item as read; n1 has none.
        assertEquals(true, items[1].read)
        assertEquals(0L, items[1].createdAtMillis)

        backend.server.enqueue(okhttp3.mockwebserver.MockResponse().setResponseCode(204))
        repository.refreshUnreadCount()
        // The first request taken is the inbox fetch, and the one after it is the mark-read call.
        backend.server.takeRequest()
        assertEquals("/api/v1/notifications/read", backend.server.takeRequest().path)
        // The 204 reply is enough to reset the count to zero.
        assertEquals(0, repository.unreadCountFlow.value)
    }

    @Test
    fun failedMarkReadKeepsTheUnreadCount() = runBlocking {
        backend.enqueueJson("""{"items":[],"unread":3}""")
        val repository = NotificationRepository(backend.api<NotificationApi>(), backend.mapper)
        repository.fetchNotifications()
        backend.enqueueJson("""{"error":{"code":"SERVER","message":"down"}}""", 500)
        // runCatching absorbs the error if the call throws, so only the count is checked: a failed
        // call must not change it.
        runCatching { repository.refreshUnreadCount() }
        assertEquals(3, repository.unreadCountFlow.value)
    }
}
