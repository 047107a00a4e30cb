package unnamed

import android.app.Application
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** FlowWrapper mode 3 (StudentLibraryLoader's merge of classmates' flows) combines into lists. */
// Robolectric's sandbox keeps android.os.Build (which coroutines probe) apart from the JVM's.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlowWrapperTest {
    @Test
    fun combinedFlowsEmitOneListOfTheirValuesInOrder() = runBlocking {
        val flows = arrayOf<Flow<Any?>>(flowOf(1), flowOf("x"), flowOf(null))
        assertEquals(listOf(listOf(1, "x", null)), FlowWrapper(flows, 3).toList())
    }
}
