/*
 * Turns a lifecycle into a suspending loop that starts the block each time minState is reached and
 * cancels it when the lifecycle drops back below it. The caller stays suspended until ON_DESTROY.
 * Cleanup in finally covers both destruction and cancellation of the caller.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * Builds the block that launches [block] in [scope] whenever this lifecycle reaches [minState],
 * cancels it when the lifecycle falls below [minState], and returns once the lifecycle is destroyed.
 */
fun Lifecycle.repeatOnLifecycleAction(
    minState: Lifecycle.State,
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
): suspend CoroutineScope.() -> Unit = {
    if (currentState !== Lifecycle.State.DESTROYED) {
        // These are declared outside the suspension so finally can reach the running job and the
        // registered observer.
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(minState)
                val cancelWorkEvent = Lifecycle.Event.downFrom(minState)
                // A relaunch waits on this lock until the cancelled previous run has fully
                // finished.
                val mutex = Mutex()
                val eventObserver = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        launchedJob = scope.launch {
                            // Runs of the block never overlap.
                            mutex.withLock {
                                coroutineScope {
                                    block()
                                }
                            }
                        }
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.resume(Unit)
                    }
                }
                observer = eventObserver
                // A newly added observer receives the events up to the current state, so the block
                // starts at once if the lifecycle is already at minState.
                addObserver(eventObserver)
            }
        } finally {
            launchedJob?.cancel()
            observer?.let { removeObserver(it) }
        }
    }
}
