// Stands in for the library internals that these copies reach: TicketUploadLoader case 0 (the body
// of DataStoreImpl's handleUpdate in a later DataStore than the 1.1.1 on the class path, whose
// state check and transform-and-write step run in the caller's context) and case 1
// (FileReadScope.readData for the Preferences file, whose file field is protected, and the error it
// throws when the file cannot be opened twice), and SessionRefreshAction (the coroutine bodies of a
// database layer that is not on the class path: a query run on a session, alone or after a batch of
// statements, and a transaction block run in a context element that marks the transaction and its
// database), and StudentLibraryLoader (the classes kotlinx.coroutines builds for combine, onStart,
// catch, filterNotNull and distinctUntilChanged, internal there). Internal library state is reached
// only through abstract members, since the Kotlin IR backend crashes on expressions of internal
// library types. Only the members those copies call are here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreInMemoryCache
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/** A store whose updates are applied by [UpdateStep]: it reads, transforms and writes its file. */
abstract class UpdateStore(config: StoreConfig, cache: DataStoreInMemoryCache<Any?>) : DataStoreCore(config, cache) {
    /**
     * Under the file lock: reads the current data, applies [transform] to it in [callerContext]
     * and writes the result when it differs; gives the new data.
     */
    abstract suspend fun transformAndWrite(transform: Function2<Any?, Any?, Any?>?, callerContext: CoroutineContext): Any?

    /** Reads the file again and initializes the store, or throws what the read threw. */
    abstract suspend fun readAndInitOrPropagateAndThrowFailure()

    /** True while the cache holds data read from the file. */
    abstract fun hasData(): Boolean

    /** The exception of the final state (the store was closed), or null in any other state. */
    abstract fun finalException(): Throwable?

    /** The exception of the failed read, when the cache holds one; null otherwise. */
    abstract fun readException(): Throwable?
}

/**
 * handleUpdate's state check and write for one [update]: with data in the cache the update is
 * applied; after a failed or missing read the store reads again first, but only when the update
 * saw that same state (otherwise the read's error is thrown); a closed store throws why it closed.
 */
class UpdateStep(
    private val store: UpdateStore,
    private val update: UpdateMessage,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val current: Any? = store.cache.currentState
        if (store.hasData()) {
            return store.transformAndWrite(update.transform, update.callerContext)
        }
        store.finalException()?.let { throw it }
        if (current === update.lastState) {
            store.readAndInitOrPropagateAndThrowFailure()
            return store.transformAndWrite(update.transform, update.callerContext)
        }
        throw store.readException() ?: IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}

/** The Preferences file that FileReadScope reads. */
class PreferencesFileSource(@JvmField val file: File)

object FileErrors {
    /**
     * The error for a file that exists but could not be opened twice: [cause] with the parent
     * directory [parent] named, and whether that directory exists.
     */
    @JvmStatic
    fun notOpened(parent: String?, cause: FileNotFoundException): Throwable {
        val parentExists = parent != null && File(parent).exists()
        val error = FileNotFoundException("${cause.message} (parent directory $parent ${if (parentExists) "exists" else "is missing"})")
        error.initCause(cause)
        return error
    }
}

/** An open session (connection) of a [SessionDatabase]. */
abstract class DatabaseSession {
    /** Runs one [statement] of a batch. */
    abstract suspend fun execute(statement: Any?)
}

/** The raw outcome of a query, before the database's [ResultConverter] turns it into a value. */
class QueryResult(@JvmField val value: Any?)

/** Turns a [QueryResult] into the value the caller gets. */
fun interface ResultConverter {
    fun convert(result: QueryResult): Any?
}

/** A batch query: the statements ([items]) run before the query, null or empty for none. */
class QueryBatch(@JvmField val items: List<Any?>?)

/** A database that runs its query in sessions, and batches through its [executor]. */
abstract class SessionDatabase(@JvmField val converter: ResultConverter) {
    /** Opens a session (read-only when [readOnly]), runs [block] in it and closes it. */
    abstract suspend fun <R> useSession(readOnly: Boolean, block: suspend (DatabaseSession) -> R): R

    /** Runs the database's query in [session]. */
    abstract suspend fun query(session: DatabaseSession): QueryResult

    /** Runs [block] in one transaction of [session]: committed when it returns, rolled back when it throws. */
    abstract suspend fun <R> inTransaction(session: DatabaseSession, block: suspend () -> R): R

    /** Where batches run. */
    abstract fun executor(): BatchExecutor

    /** Runs [task] in a new session, resuming [completion] with its result if that suspends. */
    fun withConnection(readOnly: Boolean, task: ConnectionTask, completion: Continuation<Any?>): Any? =
        (suspend { useSession(readOnly, task) }).startCoroutineUninterceptedOrReturn(completion)
}

/** Runs batch tasks in [context] (the database's write dispatcher). */
class BatchExecutor(private val context: CoroutineContext) {
    /** Runs [task], resuming [completion] with its result if that suspends. */
    fun execute(completion: Continuation<Any?>, task: BatchTask): Any? =
        (suspend { withContext(context) { task() } }).startCoroutineUninterceptedOrReturn(completion)
}

/** The query of [database], run in the session it is given. */
class ConnectionTask(
    private val database: SessionDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (DatabaseSession) -> QueryResult {
    override suspend fun invoke(session: DatabaseSession): QueryResult = database.query(session)
}

/** Runs [batch]'s statements and then [task] in one writable session, in one transaction. */
class BatchTask(
    private val database: SessionDatabase,
    private val task: ConnectionTask,
    private val batch: QueryBatch,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> QueryResult {
    override suspend fun invoke(): QueryResult =
        database.useSession(false) { session ->
            database.inTransaction(session) {
                batch.items.orEmpty().forEach { session.execute(it) }
                task(session)
            }
        }
}

/** The block a transaction runs. */
typealias SessionTransactionBlock = suspend () -> Any?

object SessionContextKeys {
    /** The key of the [SessionTransactionElement] of a running transaction. */
    @JvmField
    val TRANSACTION: CoroutineContext.Key<SessionTransactionElement> = object : CoroutineContext.Key<SessionTransactionElement> {}
}

/**
 * Marks a running transaction of [database] in the coroutine context; [outer] is the transaction
 * it runs in, null for an outermost one.
 */
class SessionTransactionElement(
    @JvmField val outer: SessionTransactionElement?,
    @JvmField val database: SessionDatabase,
) : AbstractCoroutineContextElement(SessionContextKeys.TRANSACTION) {
    /** A transaction may only run inside a transaction of the same database. */
    fun checkDatabase(database: SessionDatabase) {
        check(database === this.database) { "A transaction cannot run inside a transaction of another database." }
    }
}

/**
 * Runs [block] in a transaction of [database]: inside an outer transaction it runs as part of it;
 * otherwise in [session], or in a new writable session when there is none.
 */
class SessionTransactionTask(
    private val database: SessionDatabase,
    private val block: SessionTransactionBlock,
    private val session: DatabaseSession?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (scope.coroutineContext[SessionContextKeys.TRANSACTION]?.outer != null) {
            return block()
        }
        val current = session
        if (current != null) {
            return database.inTransaction(current, block)
        }
        return database.useSession(false) { opened -> database.inTransaction(opened, block) }
    }
}

/** combine: once every flow of [flows] has a value, [transform] of their latest values on each change. */
class DerivedFlow(
    private val flows: Array<Flow<*>>,
    private val transform: suspend (Array<Any?>) -> Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.asList()) { values -> transform(values) }.collect(collector)
    }
}

/** onStart: [action] runs on the collector before [upstream] is collected. */
class StartFlow(
    private val action: suspend (FlowCollector<Any?>) -> Unit,
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.onStart { action(this) }.collect(collector)
    }
}

/** catch: an exception of [upstream] goes to [handler], which may emit in its place. */
class CatchingFlow(
    private val upstream: Flow<Any?>,
    private val handler: suspend (FlowCollector<Any?>, Throwable) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch { handler(this, it) }.collect(collector)
    }
}

/** filterNotNull (kind 0): the values of [upstream] that are not null. */
class FilteredFlow(
    private val upstream: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.filterNotNull().collect(collector)
    }
}

/** distinctUntilChanged (kind 3): [upstream]'s values less those equal to the one before. */
class DistinctValuesFlow(
    private val upstream: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.distinctUntilChanged().collect(collector)
    }
}
