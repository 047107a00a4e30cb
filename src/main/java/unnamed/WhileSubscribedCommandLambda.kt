/*
 * Turns each subscriber count into sharing commands through a labelled state machine that resumes
 * where it left off. state names the step to continue at, while collector and pendingValue keep
 * the collector and the count across each suspension. invoke creates a fresh instance for every
 * count and starts it at step 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

/**
 * Runs once per count value. A positive count emits START. Otherwise it waits started.stopTimeout ms,
 * emits STOP, then waits Long.MAX_VALUE before emitting STOP_AND_RESET_REPLAY_CACHE.
 */
class WhileSubscribedCommandLambda(
    val started: StartedWhileSubscribed,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * 0 means not yet started. The values 1 to 5 mark the pending step: START, the stop timeout,
     * STOP, the long delay and the final emit.
     */
    var state: Byte = 0
    var collector: FlowCollector<Any?>? = null
    var pendingValue: Int = 0

    override fun invoke(receiver: Any?, count: Any?, completion: Any?): Any? {
        val lambda = WhileSubscribedCommandLambda(started, completion as Continuation<Any?>)
        lambda.collector = receiver as FlowCollector<Any?>
        lambda.pendingValue = (count as Number).toInt()
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val flowCollector = collector
        val count = pendingValue
        val suspended = COROUTINE_SUSPENDED
        var label = state.toInt()
        when (label) {
            0 -> {
                result.getOrThrow()
                if (count > 0) {
                    // No further emit follows START, so the collector reference is dropped.
                    collector = null
                    pendingValue = count
                    state = 1
                    if (callSuspending { flowCollector!!.emit(SharingCommand.START) } === suspended) {
                        return suspended
                    }
                    return Unit
                }
                collector = flowCollector
                pendingValue = count
                // Example: with a stopTimeout of 0 or less, delay returns at once and STOP is
                // emitted in the same pass.
                state = 2
                // started.stopTimeout is in milliseconds; with started.stopTimeout = 5000, STOP comes five
                // seconds after the count drops to zero or below.
                if (callSuspending { delay(started.stopTimeout) } === suspended) {
                    return suspended
                }
                label = 2
            }

            // A resume rethrows any failure and then continues at the step saved in state. From
            // step 1 or 5 nothing is left to do, and Unit is returned.
            1, 2, 3, 4, 5 -> result.getOrThrow()

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (label == 1) {
            return Unit
        }
        if (label == 2) {
            collector = flowCollector
            pendingValue = count
            state = 3
            if (callSuspending { flowCollector!!.emit(SharingCommand.STOP) } === suspended) {
                return suspended
            }
            label = 3
        }
        if (label == 3) {
            collector = flowCollector
            pendingValue = count
            state = 4
            if (callSuspending { delay(Long.MAX_VALUE) } === suspended) {
                return suspended
            }
            label = 4
        }
        if (label == 4) {
            // Nothing follows the last emit, so the collector reference is dropped before it.
            collector = null
            pendingValue = count
            state = 5
            if (callSuspending { flowCollector!!.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE) } === suspended) {
                return suspended
            }
        }
        return Unit
    }

    // Runs a suspending call that resumes this lambda when it completes.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
