/*
 * Checks that a configuration fetched with refreshConfig outlives its AppConfigRepository. A fresh
 * instance on the same application context must serve the stored values once the server is
 * unreachable. Each repository() call builds a new instance over the shared NetworkStack's API,
 * error mapper and Json.
 */
package unnamed

import android.app.Application
import android.content.Context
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
class AppConfigRepositoryTest {
    private val stack = NetworkStack()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stack.close()

    private fun repository() = AppConfigRepository(context, stack.api<AuthApi>(), stack.mapper, stack.json)

    @Test
    fun refreshedConfigIsServedAndKeptForTheNextStart() = runBlocking {
        repository().refreshConfig()
        // A new repository starts from the stored copy, even with the server gone.
        stack.close()
        val restarted = repository()
        assertEquals("1.0", restarted.config.value.latestVersion)
        assertEquals("+91 80000 00000", restarted.config.value.supportPhone)
        // With the server closed, this refresh cannot reach it. The next assertion expects the
        // stored values to still be in place afterwards.
        restarted.refreshConfig()
        assertEquals("1.0", restarted.config.value.minSupportedVersion)
    }
}
