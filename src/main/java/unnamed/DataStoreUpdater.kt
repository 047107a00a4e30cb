/*
 * Drives one update of the store as a resumable sequence: label 0 reads, label 3 waits for
 * transform, and label 4 waits for the write. The read snapshot is held in snapshot across
 * suspensions. written holds the value being written so it can be returned once the write resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.withContext

/**
 * Reads the store's current value, applies transform on callerContext, and writes the outcome only
 * when it differs from what was read.
 */
class DataStoreUpdater(
    private val store: StoreEngine,
    private val callerContext: CoroutineContext,
    private val transform: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * snapshot keeps the ReadResult so the check after transform compares against the value and
     * hash captured at read time.
     */
    var snapshot: ReadResult? = null
    var written: Any? = null
    var label: Byte = 0

    override fun invokeSuspend(input: Result<Any?>): Any? {
        var result: Any? = input.getOrNull()
        val label = this.label.toInt()
        val store = this.store
        val suspended = COROUTINE_SUSPENDED
        lateinit var current: ReadResult
        run transformed@{
            run scopeReady@{
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                if (label == 4) {
                                    val pendingWrite = written
                                    input.throwOnFailure()
                                    return pendingWrite
                                }
                                Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            current = snapshot!!
                            input.throwOnFailure()
                            return@transformed
                        }
                        current = snapshot!!
                        input.throwOnFailure()
                        return@scopeReady
                    }
                    input.throwOnFailure()
                } else {
                    input.throwOnFailure()
                    // The read is requested with true as its first argument; its ReadResult
                    // arrives in result, either directly or on the label 1 resume.
                    val readTask = ReadTask(store, null, 3.toByte())
                    this.label = 1
                    result = store.read(true, readTask, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                current = result as ReadResult
                snapshot = current
                this.label = 2
                // result is cleared here, so the transform scope passed below is null on this
                // path.
                result = null
            }
            val scope = result as TransformScope?
            val transformTask = TransformTask(this.store, scope, transform, current, null)
            snapshot = current
            this.label = 3
            // transform runs through TransformTask inside withContext(callerContext); its value
            // becomes the candidate new data, directly or on the label 3 resume.
            result = (suspend { withContext(callerContext, transformTask) }).startCoroutineUninterceptedOrReturn(this)
            if (result === suspended) {
                return suspended
            }
        }

        val value = current.value
        // The hash stored at read time must still match the value's current hashCode, with null
        // counting as 0; a mismatch means the read value changed in place and ends in
        // IllegalStateException.
        if ((value?.hashCode() ?: 0) == current.hash) {
            // The store is written only when the new value is not equal to the read one: reading
            // "a" and transforming to "a" returns "a" without a write, while "b" is written and
            // then returned.
            if (current.value != result) {
                snapshot = null
                written = result
                this.label = 4
                // snapshot is dropped before the write; written keeps the new value so label 4 can
                // return it after the write resumes.
                if (store.write(result, true, this) === suspended) {
                    return suspended
                }
            }

            return result
        }
        Intrinsics.throwIllegalState(
            "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
        )
        return null
    }

    override operator fun invoke(completion: Any?): Any? {
        // Each invoke builds a fresh updater for the given completion and runs it from label 0.
        return DataStoreUpdater(store, callerContext, transform, completion as Continuation<Any?>).invokeSuspend(Result.success(Unit))
    }

}
