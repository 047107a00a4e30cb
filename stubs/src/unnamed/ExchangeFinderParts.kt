// Stands in for the connection-search types that TaggedDelegate's OkHttp case (a copy of a sequential
// exchange finder) calls and that OkHttp 4.12 does not offer: the finder interface, the route
// planner with its deferred plans, a plan and its connect result, the exception that ends the search,
// and a connection pool built on a task runner. Only the members the case calls are here.
package unnamed

import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealConnection
import java.io.IOException
import java.util.ArrayDeque

/** Finds a connection for a call: [drainNextResult] tries the planner's plans until one connects. */
interface ConnectionFinder {
    fun drainNextResult(): RealConnection?

    fun getQueue(): ConnectionPlanner
}

/** Plans the routes of one call; plans pushed on [deferredPlans] are tried before new ones. */
abstract class ConnectionPlanner(@JvmField val call: RealCall) {
    @JvmField
    val deferredPlans: ArrayDeque<RoutePlan> = ArrayDeque()

    /** The next plan to try. */
    abstract fun plan(): RoutePlan

    /** Whether another plan is left to try, given the connection that just failed (or null). */
    abstract fun hasNext(failedConnection: RealConnection?): Boolean
}

/** One attempt to connect: a TCP step, then a TLS step, then the connection it produced. */
interface RoutePlan {
    /** True when the plan already holds a usable connection and needs no connect step. */
    fun isReady(): Boolean

    fun connectTcp(): ConnectResult

    fun connectTls(): ConnectResult

    fun handleSuccess(): RealConnection
}

/** The outcome of a connect step: a follow-up plan to try next, a failure, or neither (done). */
class ConnectResult(
    @JvmField val plan: RoutePlan,
    @JvmField val nextPlan: RoutePlan? = null,
    @JvmField val failure: Throwable? = null,
)

/** A connect failure after which no other plan is worth trying. */
class FatalConnectionException(message: String?, cause: Throwable?) : IOException(message, cause)

/** A pool of idle connections whose clean-up runs on [taskRunner]. */
class IdleConnectionPool(@JvmField val taskRunner: TaskRunner)
