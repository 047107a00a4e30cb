package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3: while a focus phase runs the server is told until when the student studies; stopping clears it. */
class FocusPresenceTest {

    @Test
    fun presenceIsSentUntilThePhaseEndsAndClearedOnStop() = NetworkStack().use { stack ->
        val store = PresenceRepository(stack.api(), stack.mapper)
        runBlocking {
            store.sendMessage("", 1_700_000_000_000L + 1_500_000L)
            store.refresh()
        }

        val sent = stack.server.takeRequest()!!
        assertEquals("PUT", sent.method)
        assertTrue(sent.path!!.endsWith("/me/presence"))
        assertEquals("""{"courseId":null,"endsAt":"2023-11-14T22:38:20Z"}""", sent.body.readUtf8())

        val cleared = stack.server.takeRequest()!!
        assertEquals("DELETE", cleared.method)
        assertTrue(cleared.path!!.endsWith("/me/presence"))
    }
}
