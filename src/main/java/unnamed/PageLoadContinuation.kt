/*
 * Runs one page fetch as a hand-built suspend block. Calling it builds a fresh instance, which
 * reads the coordinator's token source and calls fetchPage with itself as the continuation. If the
 * fetch suspends, the suspension marker goes back to the caller. The later resume re-enters
 * invokeSuspend and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that asks the coordinator's token source to fetch the page at [pageIndex].
 */
class PageLoadContinuation(
    val store: RefreshCoordinator,
    val pageIndex: Int,
    completion: Continuation<Unit>,
) : SuspendLambda(2, completion as Continuation<Any?>),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the value passed to create; it is cleared before the fetch starts.
     */
    var scope: Any? = null
    var started: Boolean = false

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val continuation = PageLoadContinuation(store, pageIndex, completion as Continuation<Unit>)
        continuation.scope = value
        return continuation
    }

    /**
     * Each call works on a new copy, so every invocation has its own started flag.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as PageLoadContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (started) {
            if (this.started) {
                // A failure of the resumed fetch is ignored.
                runCatching { result.throwOnFailure() }
                return Unit
            }
            error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.throwOnFailure()
        // A failure while starting the fetch is ignored.
        runCatching {
            val tokenSource = store.refreshTokenSource
            this.scope = null
            // Set before fetchPage, so a resume of this continuation takes the finishing branch
            // instead of fetching again.
            started = true
            val outcome = tokenSource.fetchPage(pageIndex, this)
            // The marker means the result arrives later through resume; any other outcome means
            // the fetch finished at once.
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        }
        return Unit
    }
}
