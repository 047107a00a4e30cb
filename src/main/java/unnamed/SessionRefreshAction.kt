/*
 * Runs one of two database blocks as a hand-written suspend lambda whose `label` records where to
 * resume. Mode 0 runs a query batch: with no items it opens a connection directly, otherwise it
 * hands a batch task to the database executor, and either result goes through the database
 * converter. Mode 1 runs a transaction block inside a new transaction element chained to any outer
 * transaction found in the coroutine context. `invoke` always builds a fresh instance, so each
 * call starts at label 0 and resumes only through `invokeSuspend`.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.withContext

class SessionRefreshAction : SuspendLambda, Function1<Any?, Any?> {

    /**
     * 0 before the first step; after a suspension it names the branch whose result arrives on
     * resume.
     */
    @JvmField
    var label: Byte = 0

    // Selects which of the two blocks this instance runs.
    @JvmField
    val type: Byte

    @JvmField
    val target: Any

    @JvmField
    val database: SessionDatabase

    constructor(batch: QueryBatch, database: SessionDatabase, continuation: Continuation<Any?>?) : super(
        1,
        continuation
    ) {
        type = 0
        target = batch
        this.database = database
    }

    constructor(database: SessionDatabase, block: SessionTransactionBlock, continuation: Continuation<Any?>?) : super(
        1,
        continuation
    ) {
        type = 1
        this.database = database
        target = block
    }

    override fun invoke(value: Any?): Any? {
        val continuation = value as Continuation<Any?>
        return when (type.toInt()) {
            // A new instance per call keeps `label` and state separate for every concurrent run.
            0 -> SessionRefreshAction(target as QueryBatch, database, continuation).invokeSuspend(Result.success(Unit))
            else -> SessionRefreshAction(database, target as SessionTransactionBlock, continuation).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // On resume this holds the value produced by the suspended step.
        var outcome: Any? = result.getOrNull()
        val suspended = COROUTINE_SUSPENDED
        when (type.toInt()) {
            0 -> {
                val batch = target as QueryBatch
                val queryResult: QueryResult
                when (label.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val task = ConnectionTask(database, null, 0)
                        val items = batch.items as List<*>?
                        if (items == null || items.isEmpty()) {
                            label = 1
                            outcome = database.withConnection(false, task, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else {
                            val executor = database.executor()
                            val batchTask = BatchTask(database, task, batch, null)
                            // Label 2 marks the executor path, so a resumed result goes to the
                            // same conversion as the connection path.
                            label = 2
                            outcome = executor.execute(this, batchTask)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        queryResult = outcome as QueryResult
                    }
                    // Both suspension points produce a QueryResult, so resumption handles them the
                    // same way.
                    1, 2 -> {
                        result.throwOnFailure()
                        queryResult = outcome as QueryResult
                    }
                    else -> {
                        // A label outside those set here means the lambda was resumed without
                        // being started.
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return database.converter.convert(queryResult)
            }
            else -> {
                when (label.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // Moves to label 1 and falls through with a null session in the same call.
                        label = 1
                        outcome = null
                    }
                    1 -> result.throwOnFailure()
                    2 -> {
                        result.throwOnFailure()
                        // After the transaction block completes, its value is returned as the
                        // lambda's result.
                        return outcome
                    }
                    else -> {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val session = outcome as DatabaseSession?
                val outer = context.get(SessionContextKeys.TRANSACTION) as SessionTransactionElement?
                if (outer != null) {
                    outer.checkDatabase(database)
                }
                // The new element links to the outer one, so nested transactions form a chain.
                val element = SessionTransactionElement(outer, database)
                val task = SessionTransactionTask(database, target as SessionTransactionBlock, session, null)
                label = 2
                // Label is set to 2 first, so a suspended block resumes straight into the return
                // branch.
                return (suspend { withContext(element, task) }).startCoroutineUninterceptedOrReturn(this)
            }
        }
    }
}
