/*
 * Runs a caller's block on a database connection, either directly on the raw connection or through
 * withTransaction, and keeps the invalidation tracker informed around that work. invoke builds a
 * fresh runner that holds the Transactor in pending, then calls invokeSuspend. Before each
 * suspension the runner saves label, pending and mode, so the next resume continues at the
 * matching branch. In guarded, non-deferred runs the tracker is synced before the transaction when
 * none is open. After the transaction, one refresh is launched on the database scope if the
 * connection is outside a transaction and the refresh flag was clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.room.Transactor
import androidx.room.Transactor.SQLiteTransactionType
import androidx.room.coroutines.RawConnectionAccessor
import com.quabenia.educationlibrary.data.local.db.AppDatabase_Impl
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Suspend lambda over a Transactor that runs block either directly or inside a
 * transaction, then asks the tracker to refresh once no outer transaction remains. label records
 * where to resume; pending carries the connection, or the block's result during the last
 * suspension.
 */
class ConditionalBlockRunner(
    completion: Continuation<Any?>?,
    private val block: (Any?) -> Any?,
    private val mediator: TrackedDatabase,
    private val guarded: Boolean,
    private val deferred: Boolean,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Transaction type kept across the isInTransaction and tracker-sync suspensions; it is cleared
     * before withTransaction, since the label 3 resume does not read it.
     */
    var mode: SQLiteTransactionType? = null
    var label: Byte = 0
    var pending: Any? = null

    override fun invokeSuspend(input: Result<Any?>): Any? {
        var result: Any? = input.getOrNull()
        // label is copied to a local so the branches below test the resume point fixed at entry,
        // while the field is updated before each new suspension.
        val label = this.label.toInt()
        val block = this.block
        val mediator = this.mediator
        val deferred = this.deferred
        val suspended = COROUTINE_SUSPENDED
        var outcome: Any? = null
        lateinit var connection: Transactor
        run afterCommit@{
            run afterTransaction@{
                var mode: SQLiteTransactionType? = null
                run beginTransaction@{
                    // Resume points: 1 after the first isInTransaction, 2 after the tracker sync,
                    // 3 after withTransaction, 4 after the second isInTransaction; any other
                    // nonzero label throws IllegalStateException.
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label != 3) {
                                    if (label == 4) {
                                        outcome = pending
                                        input.throwOnFailure()
                                        return@afterCommit
                                    }
                                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                    return null
                                }
                                connection = pending as Transactor
                                input.throwOnFailure()
                                return@afterTransaction
                            }
                            mode = this.mode
                            connection = pending as Transactor
                            input.throwOnFailure()
                            return@beginTransaction
                        }
                        mode = this.mode
                        connection = pending as Transactor
                        input.throwOnFailure()
                    } else {
                        input.throwOnFailure()
                        connection = pending as Transactor
                        if (!guarded) {
                            // Unguarded calls hand the raw connection to block and return its
                            // value, with no transaction, tracker sync or refresh.
                            return block.invoke((connection as RawConnectionAccessor).rawConnection)
                        }
                        // deferred selects DEFERRED and also skips the in-transaction check and
                        // the tracker sync, going straight to withTransaction; otherwise IMMEDIATE
                        // is used.
                        mode = if (deferred) SQLiteTransactionType.DEFERRED else SQLiteTransactionType.IMMEDIATE
                        if (deferred) {
                            return@beginTransaction
                        }
                        // Connection and mode are stored before the call because a suspension
                        // leaves this frame; the label 1 resume reloads them.
                        pending = connection
                        this.mode = mode
                        this.label = 1
                        val inTransaction = connection.isInTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                        result = inTransaction
                    }
                    // Syncs the tracker when no transaction is open yet.
                    if (!(result as Boolean)) {
                        val tracker = mediator.tracker()
                        pending = connection
                        this.mode = mode
                        this.label = 2
                        // requireNonNull throws NullPointerException if the tracker has no owner,
                        // before any sync starts.
                        Objects.requireNonNull(tracker.owner)
                        val synced = tracker.stepOwner.sync(this)
                        if (synced === suspended) {
                            return suspended
                        }
                    }
                }
                val transactionTask = RawTransactionTask(null, block)
                pending = connection
                // The block runs inside RawTransactionTask, and withTransaction's value becomes
                // result, either directly or on the label 3 resume.
                this.mode = null
                this.label = 3
                result = connection.withTransaction(mode, transactionTask, this)
                if (result === suspended) {
                    return suspended
                }
            }
            // Deferred runs return the transaction's value without checking transaction state or
            // scheduling a refresh.
            if (deferred) {
                return result
            }
            // The block's result waits in pending across the second isInTransaction call and comes
            // back as outcome on label 4.
            pending = result
            this.label = 4
            val inTransaction = connection.isInTransaction(this)
            if (inTransaction === suspended) {
                return suspended
            }
            outcome = result
            result = inTransaction
        }
        // Schedules a single refresh once no transaction is open any more.
        if (!(result as Boolean)) {
            val tracker = mediator.tracker()
            // No refresh is scheduled once the owner's close guard reports closed.
            if (!(tracker.owner.closeGuard.closed as AtomicBoolean).get()) {
                val stepOwner = tracker.stepOwner
                val callback = tracker.callback
                // compareAndSet lets only the caller that flips refreshPending from false to true
                // launch a RefreshTask; if the flag is already true, outcome is returned without a
                // launch.
                if ((stepOwner.refreshPending as AtomicBoolean).compareAndSet(false, true)) {
                    val scope = (stepOwner.database as AppDatabase_Impl).coroutineScope
                    // A null coroutineScope ends the run with the uninitialized-property exception
                    // for coroutineScope instead of a launch.
                    if (scope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope")
                        throw NullPointerException()
                    }
                    scope.launch(
                        CoroutineName(ContextElement.KEY),
                        CoroutineStart.DEFAULT,
                        RefreshTask(19.toByte(), null, stepOwner, callback),
                    )
                    return outcome
                }
            }
        }
        return outcome
    }

    /**
     * create copies the configuration into a new runner and stores the receiver in pending, where
     * label 0 reads it as the Transactor.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Any?> {
        val conditionalBlockRunner = ConditionalBlockRunner(
            completion as Continuation<Any?>, block,
            mediator, guarded, deferred,
        )
        conditionalBlockRunner.pending = receiver
        return conditionalBlockRunner
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        // value is cast to Transactor, so any other receiver fails with ClassCastException; the
        // new runner then starts at label 0 with a Unit result.
        return (create(value as Transactor, completion as Continuation<*>) as ConditionalBlockRunner).invokeSuspend(Result.success(Unit))
    }

}
