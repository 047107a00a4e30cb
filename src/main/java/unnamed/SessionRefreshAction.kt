package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Coroutine state machine: label records the resume point. Type 0 runs a batch query, and type 1
 * runs a transaction block.
 */
class SessionRefreshAction : SuspendBlock, Invokable {

    @JvmField
    var label: Byte = 0

    // Selects which of the two blocks this instance runs.
    @JvmField
    val type: Byte

    @JvmField
    val target: Any

    @JvmField
    val database: Database

    constructor(batch: Batch, database: Database, continuation: Continuation<Any?>?) : super(
        1,
        continuation
    ) {
        type = 0
        target = batch
        this.database = database
    }

    constructor(database: Database, block: TransactionBlock, continuation: Continuation<Any?>?) : super(
        1,
        continuation
    ) {
        type = 1
        this.database = database
        target = block
    }

    /**
     * Each invocation builds a fresh instance so it gets its own label state.
     */
    override fun invoke(value: Any?): Any? {
        val continuation = value as Continuation<Any?>
        return when (type.toInt()) {
            0 -> SessionRefreshAction(target as Batch, database, continuation).invokeSuspend(Unit)
            else -> SessionRefreshAction(database, target as TransactionBlock, continuation).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = COROUTINE_SUSPENDED
        when (type.toInt()) {
            0 -> {
                val batch = target as Batch
                val queryResult: QueryResult
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(outcome)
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
                            label = 2
                            outcome = executor.execute(this, batchTask)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        queryResult = outcome as QueryResult
                    }
                    1, 2 -> {
                        Results.throwOnFailure(outcome)
                        queryResult = outcome as QueryResult
                    }
                    else -> {
                        // Any other label means the coroutine was resumed without ever being
                        // started.
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return database.converter.convert(queryResult)
            }
            else -> {
                // From label 0 the session is null. From label 1 the resumed value is used as the
                // session.
                when (label.toInt()) {
                    0 -> {
                        Results.throwOnFailure(outcome)
                        label = 1
                        outcome = null
                    }
                    1 -> Results.throwOnFailure(outcome)
                    2 -> {
                        Results.throwOnFailure(outcome)
                        return outcome
                    }
                    else -> {
                        Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val session = outcome as Session?
                val outer = context.get(ContextKeys.TRANSACTION) as TransactionElement?
                if (outer != null) {
                    outer.checkDatabase(database)
                }
                val element = TransactionElement(outer, database)
                val task = TransactionTask(database, target as TransactionBlock, session, null)
                // Label 2 is set first, so a resume returns the block's result directly.
                label = 2
                return CoroutineBuilders.runWith(element, task, this)
            }
        }
    }
}
