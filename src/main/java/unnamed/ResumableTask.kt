/*
 * Implements one suspend lambda whose variant byte picks one of twelve bodies: token loading,
 * forwarding a channel flow into a collector, a traced DataStore transform, queuing a DataStore
 * update, lifecycle-bound flow collection, two calls whose errors are ignored, a preference write,
 * a preference copy and transform, payment confirmation, transaction loading, and video player
 * setup. A caller builds an instance through one of the constructors. invoke then calls create,
 * which copies the captured fields into a fresh instance and stores the receiver in argument, and
 * runs that copy through invokeSuspend. Most bodies are two-step state machines: on first entry
 * flag is false, so the body saves what it still needs in primary and sets flag. It then starts a
 * suspend call with itself as continuation, and a later resume re-enters with flag true and
 * finishes from the saved fields. Variant 6 never suspends and uses flag as the Boolean it writes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.datastore.core.Data
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.launch

/**
 * Suspend lambda shared by several coroutine call sites; [variant] selects which body runs.
 * [flag] records whether the body has already suspended once (for variant 6 it holds the stored value).
 */
class ResumableTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction; both create and invokeSuspend switch on it, so a copy always runs the
     * same body as the instance it came from.
     */
    val variant: Byte
    /**
     * Captured input whose type depends on the variant, such as a TokenLoader for 0, a ChannelFlow
     * for 1, the Data snapshot for 2, a transform for 3 and 9, a collector for 4, or a String id
     * for 6, 8 and 11.
     */
    val secondary: Any?
    var primary: Any? = null
    /**
     * Usually the receiver handed to create (a CoroutineScope or MutablePreferences). Most bodies
     * clear it before suspending so the receiver is not kept alive; variants 2 and 4 use it
     * instead for the captured transform or flow.
     */
    var argument: Any? = null
    /**
     * False until the body has started its suspend call, so a re-entry with true takes the resume
     * branch; variant 6 never suspends and stores its preference value here instead.
     */
    var flag: Boolean = false

    /**
     * Variant 6 constructor. The Boolean goes straight into flag, which is why create passes flag
     * back in when it copies this variant.
     */
    constructor(store: WeekRangeSyncer?, suffix: String?, value: Boolean, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 6
        primary = store
        secondary = suffix
        flag = value
    }

    /**
     * General constructor for variants that capture two values: primary gets the first and
     * secondary the second.
     */
    constructor(variant: Byte, completion: Continuation<*>?, first: Any?, second: Any?) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        primary = first
        secondary = second
    }

    /**
     * The DefaultConstructorMarker parameter only separates this overload from the variant 2 one;
     * it is never stored.
     */
    constructor(core: DataStoreCore?, transform: Function2<Any?, Any?, Any?>?, unused: DefaultConstructorMarker?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 3
        primary = core
        secondary = transform
    }

    /**
     * Variant 2 keeps the transform in argument and the snapshot in secondary, while variant 3
     * keeps its transform in secondary; create relies on this layout when copying each.
     */
    constructor(core: DataStoreCore?, unused: DefaultConstructorMarker?, transform: Function2<Any?, Any?, Any?>?, snapshot: Data<*>?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 2
        primary = core
        argument = transform
        secondary = snapshot
    }

    /**
     * Used by variants 0, 9 and 10, which only capture one value; primary stays null until the
     * body stores state there before suspending.
     */
    constructor(variant: Byte, completion: Continuation<*>?, second: Any?) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        secondary = second
    }

    /**
     * Variant 4 stores the lifecycle in primary, the flow in argument and the collector in
     * secondary.
     */
    constructor(lifecycle: Lifecycle?, flow: Flow<Any?>?, collector: Function2<Any?, Any?, Any?>?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 4
        primary = lifecycle
        argument = flow
        secondary = collector
    }

    /**
     * Each call makes a fresh copy through create, so it starts with flag false, and runs its
     * first step right away with a Unit success result; the value returned is either the body's
     * result or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (variant.toInt()) {
            // Variant 6 always returns Unit, whatever invokeSuspend returns; variant 9 expects
            // MutablePreferences as its receiver and every other variant a CoroutineScope.
            6 -> {
                (create(value as MutablePreferences?, completion as Continuation<*>) as ResumableTask).invokeSuspend(Result.success(unit))
                // invokeSuspend's return value is discarded here, so a caller of variant 6 only
                // ever sees Unit.
                return unit
            }
            9 -> return (create(value as MutablePreferences?, completion as Continuation<*>) as ResumableTask).invokeSuspend(Result.success(unit))
            else -> return (create(value as CoroutineScope?, completion as Continuation<*>) as ResumableTask).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Builds a new instance with the same captured fields, so the original can be invoked again
     * without sharing flag or saved state. For example, variant 3 created with a scope yields a
     * task with primary = core, secondary = transform and argument = scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val second = secondary
        when (variant.toInt()) {
            0 -> {
                val task = ResumableTask(0.toByte(), completion, second as TokenLoader?)
                task.argument = value
                return task
            }
            1 -> {
                val task = ResumableTask(1.toByte(), completion, primary as FlowCollector<Any?>?, second as ChannelFlow<Any?>?)
                task.argument = value
                return task
            }
            // Variants 2 and 4 ignore value, because argument already holds their captured
            // transform or flow and must not be overwritten.
            2 -> return ResumableTask(primary as DataStoreCore?, null, argument as Function2<Any?, Any?, Any?>?, second as Data<*>?, completion)
            3 -> {
                val task = ResumableTask(primary as DataStoreCore?, second as Function2<Any?, Any?, Any?>?, null, completion)
                task.argument = value
                return task
            }
            4 -> return ResumableTask(primary as Lifecycle?, argument as Flow<Any?>?, second as Function2<Any?, Any?, Any?>?, completion)
            5 -> {
                val task = ResumableTask(5.toByte(), completion, primary as RequestOwner?, second as RequestArgs?)
                task.argument = value
                return task
            }
            6 -> {
                val task = ResumableTask(primary as WeekRangeSyncer?, second as String?, flag, completion)
                task.argument = value
                return task
            }
            7 -> {
                val task = ResumableTask(7.toByte(), completion, primary as PaymentViewModel?, second as PaymentConfirmation?)
                task.argument = value
                return task
            }
            8 -> {
                val task = ResumableTask(8.toByte(), completion, primary as SessionOwner?, second as String?)
                task.argument = value
                return task
            }
            9 -> {
                val task = ResumableTask(9.toByte(), completion, second as Function2<Any?, Any?, Any?>?)
                task.argument = value
                return task
            }
            10 -> {
                val task = ResumableTask(10.toByte(), completion, second as TransactionsViewModel?)
                task.argument = value
                return task
            }
            else -> {
                // Any variant not matched above is rebuilt as variant 11, so the video body is the
                // fallback.
                val task = ResumableTask(11.toByte(), completion, primary as VideoPlayerActivity?, second as String?)
                task.argument = value
                return task
            }
        }
    }

    override fun invokeSuspend(input: Result<Any?>): Any? {
        // On failure getOrNull gives null; the branches below call throwOnFailure to turn a failed
        // resume into an exception.
        val result = input.getOrNull()
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val resumed = flag
                val state: MutableStateFlow<Any?>
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Locals do not survive a suspension, so the state flow saved in primary
                    // before suspending is read back here.
                    state = primary as MutableStateFlow<Any?>
                    outcome = try {
                        input.throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        // A failed fetch is kept as a value rather than thrown, so the state
                        // update below still runs.
                        Result.Failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    val loader = secondary as TokenLoader
                    state = loader.tokenState
                    outcome = try {
                        val provider = loader.tokenProvider
                        argument = null
                        primary = state
                        flag = true
                        // Runs fetch with this task as its continuation. If it suspends,
                        // COROUTINE_SUSPENDED is returned and the fetched token later comes back
                        // through the flag-true branch.
                        val fetched = (suspend { provider.fetch() }).startCoroutineUninterceptedOrReturn(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                // A failure clears the token. For example, if fetch throws, outcome is a Failure
                // and tokenState becomes null; a successful fetch of "abc" sets it to "abc".
                state.value = if (outcome !is Result.Failure) outcome else null
                return Unit
            }
            1 -> {
                val unit = Unit
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input.throwOnFailure()
                } else {
                    input.throwOnFailure()
                    val scope = argument as CoroutineScope
                    val collector = primary as FlowCollector<Any?>?
                    val channel = (secondary as ChannelFlow<Any?>).produceIn(scope)
                    argument = null
                    flag = true
                    // emitAll hands every element from that channel to the downstream collector
                    // and returns once the channel is closed.
                    if ((suspend { collector!!.emitAll(channel) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                // Starts as COROUTINE_SUSPENDED and is replaced on either path before the return.
                var outcome: Any? = suspended
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        input.throwOnFailure()
                        outcome = result
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val transform = argument as Function2<Any?, Any?, Any?>?
                    val snapshot = secondary as Data<*>?
                    val block: suspend () -> Any? = { (transform as suspend (Any?) -> Any?).invoke(snapshot!!.value) }
                    flag = true
                    // Whatever traced returns is passed on unchanged: the transformed value, or
                    // COROUTINE_SUSPENDED, after which the value arrives on resume as result.
                    outcome = Tracing.traced("DataStore.transform", null, block, this)
                }
                return outcome
            }
            3 -> {
                val core = primary as DataStoreCore
                var outcome: Any? = null
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        input.throwOnFailure()
                        outcome = result
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    input.throwOnFailure()
                    val scope = argument as CoroutineScope
                    val ack = CompletableDeferred<Any?>(null)
                    val transform = secondary as Function2<Any?, Any?, Any?>?
                    var state: Any? = core.cache.currentState
                    if (state is Data<*>) {
                        val version = state.version
                        state = VersionedState(version)
                    }
                    val context = scope.coroutineContext
                    // The message carries the transform, the ack that is completed for this
                    // update, the state seen at send time, and the caller's context.
                    val message = UpdateMessage(transform, ack, state, context)
                    val actor = core.actor
                    // trySend does not suspend, so enqueueing and incrementing the counter below
                    // happen without an interruption between them.
                    val sent = (actor.messageQueue as Channel<Any?>).trySend(message)
                    // A closed queue rethrows its close cause, or a ClosedSendChannelException when it
                    // was closed without one. The update is then never applied and the ack is never awaited.
                    if (sent.isClosed) {
                        val cause = sent.exceptionOrNull()
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    // A send that failed without the queue being closed ends in an
                    // IllegalStateException, and the update is not queued.
                    if (!sent.isFailure) {
                        // start the consumer only when the queue was idle
                        if (((actor.activeCount as AtomicCounter).counter as AtomicInteger).getAndIncrement() == 0) {
                            (actor.scope as CoroutineScope).launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                                // Takes the queued messages in order until none is left.
                                check(actor.activeCount.counter.get() > 0)
                                // Every sender increments the counter, and the consumer decrements
                                // it once per message. With two messages sent before the loop
                                // drains, it makes two passes and stops when the count returns to
                                // zero, so a later sender will see 0 and launch a new consumer.
                                do {
                                    // Ends the loop with a cancellation exception if the actor's
                                    // scope has been cancelled.
                                    actor.scope.ensureActive()
                                    actor.consumeMessage(actor.messageQueue.receive())
                                } while (actor.activeCount.counter.decrementAndGet() != 0)
                            }
                        }
                        argument = null
                        flag = true
                        // The update's result is whatever the ack is completed with. If await
                        // suspends, outcome is COROUTINE_SUSPENDED and is returned as is.
                        outcome = (suspend { ack.await() }).startCoroutineUninterceptedOrReturn(this)
                    } else {
                        Intrinsics.throwIllegalState("Check failed.")
                    }
                }
                return outcome
            }
            4 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input.throwOnFailure()
                } else {
                    input.throwOnFailure()
                    val lifecycle = primary as Lifecycle?
                    val flow = argument as Flow<Any?>?
                    val collector = secondary as Function2<Any?, Any?, Any?>?
                    val block: suspend CoroutineScope.() -> Unit = { flow!!.collect { (collector as suspend (Any?) -> Any?).invoke(it) } }
                    flag = true
                    // repeatOnLifecycle runs the collection each time the lifecycle reaches
                    // STARTED and cancels it when it drops below. It returns only when the
                    // lifecycle is destroyed, so this step normally stays suspended until then.
                    if ((suspend { lifecycle!!.repeatOnLifecycle(Lifecycle.State.STARTED, block) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure reported on resume is swallowed, so the caller always gets Unit.
                    try {
                        input.throwOnFailure()
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                } else {
                    input.throwOnFailure()
                    try {
                        val owner = primary as RequestOwner
                        val args = secondary as RequestArgs
                        val service = owner.service
                        val id = args.id
                        val text = args.text
                        argument = null
                        flag = true
                        // The request's id and text are read before suspending, so the call does
                        // not depend on argument, which has just been cleared.
                        if ((suspend { service.send(id, text) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                }
                return Unit
            }
            6 -> {
                // Preferences are the receiver given to create; this body runs to completion in
                // one step and never suspends.
                val prefs = argument as MutablePreferences
                input.throwOnFailure()
                // The key is the fixed prefix plus the suffix: a suffix of "42" gives
                // "league_anonymous_42", and a null suffix becomes the text "null".
                val key = "league_anonymous_" + (secondary as String?)
                val prefKey = booleanPreferencesKey(key)
                // Stores the Boolean captured at construction, which lives in flag for this
                // variant.
                prefs.set(prefKey, flag)
                return Unit
            }
            7 -> {
                val unit = Unit
                val viewModel = primary as PaymentViewModel
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    val confirmation = secondary as PaymentConfirmation
                    outcome = try {
                        // Repository and id are read from the view model before suspending, so the
                        // request uses the values present at launch.
                        val repository = viewModel.paymentRepository
                        val sessionId = viewModel.courseId
                        argument = null
                        flag = true
                        // Runs confirmPayment with this task as continuation. A thrown error
                        // becomes a Failure, which is mapped to a status below instead of being
                        // rethrown.
                        if ((suspend { repository.confirmPayment(sessionId, confirmation) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                // Success is set only when no failure was caught; a PaymentPendingException maps
                // to PendingStatus and every other failure to a FailedStatus with the described
                // message.
                if (outcome !is Result.Failure) {
                    viewModel.setState(SuccessStatus)
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error != null) {
                    Log.w("Payment", "Payment confirmation failed", error)
                    val failure: PaymentStatus
                    if (error is PaymentPendingException) {
                        failure = PendingStatus
                    } else {
                        // The status message comes from ErrorUtils.wrap applied to the error.
                        val message = ErrorUtils.wrap(error)
                        failure = FailedStatus(message)
                    }
                    viewModel.setState(failure)
                }
                return unit
            }
            8 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        input.throwOnFailure()
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                } else {
                    input.throwOnFailure()
                    // The id is read before the try block, so a failed cast here is not swallowed
                    // as the service errors are.
                    val value = secondary as String?
                    try {
                        val owner = primary as SessionOwner
                        val service = owner.service
                        argument = null
                        flag = true
                        // Any error from submit, whether thrown now or reported on resume, is
                        // ignored, and the result is always Unit.
                        if ((suspend { service.submit(value) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                }
                return Unit
            }
            9 -> {
                var outcome: Any? = null
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        // On resume the result of the transform is discarded, and the copy saved
                        // in primary is returned instead.
                        outcome = primary as MutablePreferences?
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    input.throwOnFailure()
                    val prefs = argument as MutablePreferences
                    // The transform works on a mutable copy, so the receiver given to create is
                    // left unchanged.
                    val copy = prefs.toMutablePreferences()
                    val transform = secondary as Function2<Any?, Any?, Any?>
                    argument = null
                    // The copy is saved so it can be returned after a suspension.
                    primary = copy
                    flag = true
                    // The transform runs with the copy as receiver and this task as continuation.
                    // The copy is returned whether or not the transform produced a value, unless
                    // it suspended.
                    outcome = if (transform.invoke(copy, this) === suspended) suspended else copy
                }
                return outcome
            }
            10 -> {
                val viewModel = secondary as TransactionsViewModel
                // The transactions flow is captured before the branch; on resume it is replaced by
                // the same flow saved in primary.
                var state = viewModel.transactions as MutableStateFlow<Any?>
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = primary as MutableStateFlow<Any?>
                    outcome = try {
                        input.throwOnFailure()
                        result as List<*>?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    // Loading is published before the request starts, so observers see it even
                    // when the call completes without suspending.
                    state.value = LoadingState
                    outcome = try {
                        val repository = viewModel.repository
                        argument = null
                        primary = state
                        flag = true
                        val loaded = (suspend { repository.getTransactions() }).startCoroutineUninterceptedOrReturn(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        // The loaded list is kept as is, and a null list still counts as success.
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                // A failed load becomes a UiState.Error holding the described message; a successful
                // one, including a null list, becomes a UiState.Success.
                val error = (outcome as? Result.Failure)?.exception
                val next: Any
                if (error == null) {
                    next = UiState.Success(outcome as List<*>?)
                } else {
                    val message = ErrorUtils.wrap(error)
                    // The error text comes from ErrorUtils.wrap.
                    next = UiState.Error(message)
                }
                state.value = next
                return Unit
            }
            else -> {
                val activity = primary as VideoPlayerActivity
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        result as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    val videoId = secondary as String?
                    outcome = try {
                        // The view model is taken from the activity at this point, so the resolver
                        // used is the one the activity currently holds.
                        val viewModel = activity.viewModel.value as PlayerViewModel
                        argument = null
                        flag = true
                        // A null video id fails the cast inside the try, so it ends up as a
                        // Failure and a toast rather than a crash.
                        val resolved = (suspend { viewModel.urlResolver.resolveMediaUrl(videoId as String) }).startCoroutineUninterceptedOrReturn(this)
                        if (resolved === suspended) {
                            return suspended
                        }
                        resolved as String?
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error == null) {
                    val url = outcome as String
                    // A URL that arrives after the activity has dropped below STARTED is
                    // discarded, and no player is built.
                    if (activity.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) >= 0) {
                        // An existing player is kept as is, so a second resolve does not replace
                        // it.
                        if (activity.player == null) {
                            val videoId = secondary as String?
                            val cacheHolder = VideoCache
                            val builder = ExoPlayer.Builder(activity)
                            // remote streams go through the shared on-disk cache
                            if (url.startsWith("http", false)) {
                                val cacheFactory = CacheDataSource.Factory()
                                var cache: SimpleCache?
                                synchronized(cacheHolder) {
                                    cache = VideoCache.cache
                                    if (cache == null) {
                                        val cacheDir = activity.applicationContext.cacheDir
                                        val dir = File(cacheDir, "video")
                                        // NoOpCacheEvictor never removes entries, so the video
                                        // directory only grows.
                                        val evictor = NoOpCacheEvictor()
                                        val appContext: Context = activity.applicationContext
                                        val database = StandaloneDatabaseProvider(appContext)
                                        cache = SimpleCache(dir, evictor, database)
                                        VideoCache.cache = cache
                                    }
                                }
                                cacheFactory.setCache(cache!!)
                                cacheFactory.setUpstreamDataSourceFactory(androidx.media3.datasource.DefaultDataSource.Factory(activity))
                                // If reading from the cache fails, data is fetched from the
                                // upstream source instead of the error being raised.
                                cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                                val extractors = DefaultExtractorsFactory()
                                val sourceFactory = DefaultMediaSourceFactory(cacheFactory, extractors)
                                // Builder settings may only change before build, so the source
                                // factory is set before build.
                                builder.setMediaSourceFactory(sourceFactory)
                            }
                            // A builder can be built once; build makes any later build or
                            // configuration fail its check.
                            val player = builder.build()
                            // When parsing yields no URI the item has no local configuration.
                            // The video id is the item's custom cache key.
                            val item = MediaItem.Builder().setUri(Uri.parse(url)).setCustomCacheKey(videoId).build()
                            // The player must be used on its own thread; setMediaItem checks the
                            // thread and replaces the playlist with this one item.
                            player.setMediaItem(item)
                            (activity.binding.playerView as PlayerView).player = player
                            (activity.binding.playerView as PlayerView).keepScreenOn = true
                            // The activity's listener is added to the new player, so its playback
                            // events reach the activity.
                            val listener = activity.playerListener
                            player.addListener(listener)
                            // playbackPosition is read from the activity when the player is built.
                            val position = activity.playbackPosition
                            // Playback restarts at the activity's saved playbackPosition in the
                            // current item, not at the start.
                            player.seekTo(position)
                            // With playWhenReady set, playback starts on its own once prepare has
                            // loaded enough media.
                            player.playWhenReady = true
                            player.prepare()
                            // Saving the player on the activity makes the null check above skip
                            // setup on any later resolve.
                            activity.player = player
                        }
                    }
                    return Unit
                } else {
                    // The failure is shown to the user as a toast with text from
                    // ErrorMessages.toMessage, and the coroutine still completes normally with
                    // Unit.
                    UiUtils.showToast(activity, ErrorMessages.toMessage(error))
                    return Unit
                }
            }
        }
    }
}
