package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Counts [seconds] down once a second, reporting each value left to [onTick] (the last one is 0),
 * then calls [onTimeout].
 */
class CountdownTask(
    private val seconds: Int,
    private val onTick: (Int) -> Unit,
    private val onTimeout: () -> Unit,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var left = seconds
        while (left > 0) {
            onTick(left)
            delay(1_000L)
            left--
        }
        onTick(0)
        onTimeout()
    }
}
