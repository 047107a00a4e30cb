/*
 * Suspends the coroutine that invokes it for 600 milliseconds; the scope argument is not read.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(600L)
    }
}
