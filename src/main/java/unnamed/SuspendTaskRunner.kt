/*
 * Runs one of six suspend tasks picked by caseIndex, casting owner, argument and the scope given
 * to invoke to the types that task needs. The tasks stream a DataStore's current value and its
 * later updates, run a lookup and publish its result, load a list with an empty fallback, place a
 * payment order, choose a splash screen's start destination, and sync which database tables are
 * tracked. A cast throws ClassCastException when the caller pairs an index with objects of the
 * wrong type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.UnInitialized
import androidx.room.ObservedTableStates
import androidx.room.Transactor
import com.quabenia.educationlibrary.BuildConfig
import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.concurrent.withLock

class SuspendTaskRunner(
    private val caseIndex: Byte,
    private val owner: Any?,
    private val argument: Any?
) {
    suspend fun invoke(scope: Any?): Any? {
        // Indexes 0 to 4 pick a task; any other value, negatives included, falls to the locked
        // update, which needs a Transactor scope and a CacheOwner argument.
        return when (caseIndex.toInt()) {
            0 -> runDataStoreFlow(scope as FlowCollector<Any?>)
            1 -> runLookup(owner as LookupOwner, argument as String)
            2 -> runListLoad(argument as ListOwner)
            3 -> runPaymentOrder(argument as PaymentViewModel)
            4 -> runVersionCheck(argument as SplashViewModel, scope as CoroutineScope)
            else -> runLockedUpdate(scope as Transactor)
        }
    }

    // Emits the value read at start, then forwards the store's update flow.
    private suspend fun runDataStoreFlow(collector: FlowCollector<Any?>) {
        val store = argument as StoreImpl
        // Throws the scope's cancellation exception before any read when the store's scope is no
        // longer active.
        checkScope(store.config.scope)
        // The starting state decides the path: only Data goes on to the update stream, Final ends
        // the flow with nothing emitted, and a read error is rethrown.
        val startState = store.readState(null)
        when (startState) {
            is Data<*> -> collector.emit(startState.value)
            is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is ReadException<*> -> throw startState.readException
            is Final<*> -> return
        }
        // Counts the collector while it collects, ends at the final state, skips states no newer
        // than the one emitted above, and turns each state into its value.
        val updates = store.cache.flow
            .onStart { store.incrementCollector() }
            .takeWhile { it !is Final<*> }
            .dropWhile { it is Data<*> && it.version <= (startState as Data<*>).version }
            .map {
                // A read error met in the stream is rethrown to the collector and ends the flow;
                // any other non-Data state is reported as an internal error.
                when (it) {
                    is ReadException<*> -> throw it.readException
                    is Data<*> -> it.value
                    else -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            .onCompletion { store.decrementCollector() }
        // The dropWhile cast holds because reaching here means the start state was Data. dropWhile
        // only drops leading states: with version 3 emitted, cached versions 2, 3, 4 yield only
        // 4's value. onCompletion decrements the collector count however the flow ends.
        collector.emitAll(updates)
    }

    // A store whose scope has ended is closed: reading from it fails.
    private fun checkScope(scope: CoroutineScope) {
        scope.coroutineContext.ensureActive()
    }

    private suspend fun runLookup(owner: LookupOwner, key: String) {
        // runCatching catches any Throwable from the lookup, so the outcome is emitted to state
        // whether it succeeded or failed.
        val result = runCatching { owner.api.lookup(key) }
        // Only a success clears the error flag and increments refreshCount; update retries the
        // increment if another writer changes the value first.
        if (result.isSuccess) {
            owner.errors.value = false
            owner.refreshCount.update { it + 1 }
        }
        owner.state.emit(result)
    }

    private suspend fun runListLoad(owner: ListOwner) {
        // A failed fetch becomes an empty list, so items is cleared instead of left stale; the
        // following load call's result and any failure are both discarded.
        val result = runCatching { owner.api.fetchAll() }.getOrElse { emptyList() }
        owner.items.value = result
        runCatching { owner.api.load() }
    }

    private suspend fun runPaymentOrder(viewModel: PaymentViewModel) {
        // A result holds either a value or an exception, so exactly one branch runs: success sends
        // the order as an event, failure sets FailedStatus with the error wrapped by ErrorUtils.
        val attempt = runCatching { viewModel.orderUseCase(viewModel.courseId) }
        if (attempt.isSuccess) {
            viewModel.events.send(attempt.getOrThrow())
        }
        val error = attempt.exceptionOrNull()
        if (error != null) {
            viewModel.setState(FailedStatus(ErrorUtils.wrap(error)))
        }
    }

    private suspend fun runVersionCheck(owner: SplashViewModel, scope: CoroutineScope): StartDestination {
        // Waits up to 1500 ms for ConfigWait and ignores a timeout, then joins the startup job, so
        // config is read only after that job finishes.
        val startupJob = scope.launch(block = StartupJob(2, null))
        withTimeoutOrNull(1500L, ConfigWait(owner, null, 1))
        startupJob.join()
        // Drops any suffix after the first hyphen, so "1.4.2-beta" compares as "1.4.2".
        val installed = BuildConfig.VERSION_NAME.substringBefore('-')
        val latest = owner.configSource.config.value.latestVersion
        if (latest != null) {
            // Compares the versions part by part; a lower installed version needs an update.
            val localParts = installed.split('.').map { it.toIntOrNull() ?: 0 }
            val remoteParts = latest.split('.').map { it.toIntOrNull() ?: 0 }
            val maxLen = maxOf(localParts.size, remoteParts.size)
            var diff = 0
            for (i in 0 until maxLen) {
                diff = localParts.getOrElse(i) { 0 } - remoteParts.getOrElse(i) { 0 }
                if (diff != 0) break
            }
            if (diff < 0) return StartDestination.UPDATE
        }
        // With no update needed, the first auth state decides: a non-null user goes to MAIN, while
        // null or an empty flow goes to AUTH.
        val user = owner.authSource.observeState().firstOrNull()
        return if (user != null) StartDestination.MAIN else StartDestination.AUTH
    }

    // Works out which table triggers must be added or removed and applies them in a transaction.
    private suspend fun runLockedUpdate(connection: Transactor) {
        // Returns at once inside an existing transaction, without touching needsSync, so the
        // pending changes stay marked.
        if (connection.inTransaction()) return
        val source = argument as CacheOwner
        val states = source.observedStates
        val lock = states.lock
        lock.lock()
        try {
            // flag stays raised for the whole sync and is lowered in the inner finally, even when
            // applying the operations throws.
            states.flag = true
            val ops: Array<ObservedTableStates.ObserveOp>? = states.stateLock.withLock {
                // needsSync is cleared under stateLock, and a table gets ADD or REMOVE only when
                // its observer count disagrees with its observed flag. Example: count 2 with flag
                // false yields ADD and sets the flag; count 0 with flag true yields REMOVE.
                if (states.needsSync) {
                    states.needsSync = false
                    var changed = false
                    val result = Array(states.observerCounts.size) { index ->
                        val active = states.observerCounts[index] > 0L
                        if (active != states.observedFlags[index]) {
                            states.observedFlags[index] = active
                            changed = true
                            if (active) ObservedTableStates.ObserveOp.ADD else ObservedTableStates.ObserveOp.REMOVE
                        } else {
                            ObservedTableStates.ObserveOp.NO_OP
                        }
                    }
                    // When no table changed, null is returned so no transaction is opened.
                    if (changed) result else null
                } else {
                    null
                }
            }
            try {
                if (ops != null && ops.isNotEmpty()) {
                    // All changes run in one IMMEDIATE transaction, and each operation's array
                    // index is used as the table id.
                    connection.withTransaction<Unit>(Transactor.SQLiteTransactionType.IMMEDIATE) {
                        // Adds or drops each table's triggers as its operation says.
                        ops.forEachIndexed { tableId, op ->
                            when (op) {
                                ObservedTableStates.ObserveOp.ADD -> source.startTrackingTable(connection, tableId)
                                ObservedTableStates.ObserveOp.REMOVE -> source.stopTrackingTable(connection, tableId)
                                ObservedTableStates.ObserveOp.NO_OP -> {}
                            }
                        }
                    }
                }
            } finally {
                states.flag = false
            }
        } finally {
            // The outer lock is released last, after flag is reset, so two syncs holding this lock
            // cannot overlap.
            lock.unlock()
        }
    }
}
