package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The pieces that RefreshCoordinator and its page load (PageLoadContinuation) use. Only the
// members those two files use are here.

// ── RefreshCoordinator: token sources ───────────────────────────────────────────────────────

/** Loads a list one page at a time. */
interface PageSource {
    /** Fetches the page at [pageIndex]. */
    suspend fun loadPage(pageIndex: Int)

    /**
     * [loadPage] called with an explicit [completion], as a coroutine body calls it: gives
     * COROUTINE_SUSPENDED when the fetch suspends (it later resumes [completion]), else Unit.
     */
    fun fetchPage(pageIndex: Int, completion: Continuation<Unit>): Any? =
        (suspend { loadPage(pageIndex) }).startCoroutineUninterceptedOrReturn(completion)
}

// ── RefreshCoordinator: refreshStateFlow ────────────────────────────────────────────────────

/** Kind 2: pairs each upstream value with the state's current value (CombinedFlow's mapping). */
class ReplayMapper(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(value: Any?, state: Any?): Any? {
        require(kind == 2.toByte()) { "Unknown kind $kind" }
        return Pair(value, state)
    }
}
