/*
 * Walks an array of ObserveOp values in order on one pooled connection. It calls processor.execute
 * for ordinal 1 and processor.verify for ordinal 2, each time with the element's index, and skips
 * ordinal 0. Either call may suspend, so the array, processor, connection, current position, next
 * index and count are first saved in fields, and the resume continues with the following element.
 * Any other ordinal throws NoWhenBranchMatchedException. The run returns Unit once every element
 * is handled, and returns it at once for an empty array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.room.ObservedTableStates.ObserveOp
import androidx.room.PooledConnection
import androidx.room.TransactionScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics

class StepProcessor(
    private val steps: Array<ObserveOp>,
    private val processor: CacheOwner,
    private val owner: PooledConnection,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields keep the loop's locals across a suspension; position is the element being
     * handled and stepIndex is the index to pass for the next element.
     */
    lateinit var pendingSteps: Array<ObserveOp>
    lateinit var pendingProcessor: CacheOwner
    lateinit var pendingConnection: PooledConnection
    var stepIndex = 0
    var position = 0
    var count = 0
    var label: Byte = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        val label = this.label.toInt()
        val count: Int
        val connection: PooledConnection
        val processor: CacheOwner
        val steps: Array<ObserveOp>
        var index: Int
        var stepIndex: Int
        if (label != 0) {
            if (label != 1 && label != 2) {
                Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = this.count
            val position = this.position
            stepIndex = this.stepIndex
            connection = pendingConnection
            processor = pendingProcessor
            steps = pendingSteps
            input.throwOnFailure()
            // Resuming continues after the element whose call suspended, because that call has
            // already finished.
            index = position + 1
        } else {
            input.throwOnFailure()
            steps = this.steps
            count = steps.size
            index = 0
            processor = this.processor
            connection = owner
            stepIndex = 0
        }
        while (index < count) {
            val element = steps[index]
            // stepIndex grows on every element, skipped ones included, so the index passed equals
            // the element's position: for ordinals [0, 1, 2] the calls are execute(connection, 1)
            // and then verify(connection, 2).
            val next = stepIndex + 1
            val ordinal = element.ordinal
            if (ordinal != 0) {
                val suspended = COROUTINE_SUSPENDED
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // State is saved before the call because a suspension returns out of this
                    // frame; labels 1 and 2 both resume at the same point.
                    pendingSteps = steps
                    pendingProcessor = processor
                    pendingConnection = connection
                    this.stepIndex = next
                    this.position = index
                    this.count = count
                    this.label = 2
                    if (processor.verify(connection, stepIndex, this) === suspended) {
                        return suspended
                    }
                } else {
                    pendingSteps = steps
                    pendingProcessor = processor
                    pendingConnection = connection
                    this.stepIndex = next
                    this.position = index
                    this.count = count
                    this.label = 1
                    if (processor.execute(connection, stepIndex, this) === suspended) {
                        return suspended
                    }
                }
            }
            stepIndex = next
            index++
        }
        return Unit
    }

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Any?> {
        // create ignores the receiver and reuses the constructor's steps, processor and
        // connection.
        return StepProcessor(steps, processor, owner, completion as Continuation<Any?>)
    }

    override operator fun invoke(receiver: Any?, completion: Any?): Any? {
        // The receiver must be a TransactionScope, though nothing uses it beyond this cast.
        val scope = receiver as TransactionScope<*>
        return (create(scope, completion as Continuation<*>) as StepProcessor).invokeSuspend(Result.success(Unit))
    }
}
