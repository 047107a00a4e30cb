package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.media3.ui.PlayerView
import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend lambda shared by several coroutine call sites; [variant] selects which body runs.
 * [flag] records whether the body has already suspended once (for variant 6 it holds the stored value).
 */
class ResumableTask : SuspendLambdaBase, SuspendFunction2 {
    val variant: Byte
    val secondary: Any?
    var primary: Any? = null
    var argument: Any? = null
    var flag: Boolean = false

    /**
     * Variant 6 stores the boolean to write in flag, since it never suspends and needs no resume
     * marker.
     */
    constructor(store: LeagueStore?, suffix: String?, value: Boolean, completion: TaskContinuation) : super(2, completion) {
        variant = 6
        primary = store
        secondary = suffix
        flag = value
    }

    constructor(variant: Byte, completion: TaskContinuation, first: Any?, second: Any?) : super(2, completion) {
        this.variant = variant
        primary = first
        secondary = second
    }

    /**
     * The OptionalArg parameter only separates this overload from the variant 2 one; it is never
     * stored.
     */
    constructor(core: DataStoreCore?, transform: SuspendFunction2?, unused: OptionalArg?, completion: TaskContinuation) : super(2, completion) {
        variant = 3
        primary = core
        secondary = transform
    }

    /**
     * The transform goes into argument and the snapshot into secondary, which is the layout create
     * and invokeSuspend read back for variant 2.
     */
    constructor(core: DataStoreCore?, unused: OptionalArg?, transform: SuspendFunction2?, snapshot: DataSnapshot?, completion: TaskContinuation) : super(2, completion) {
        variant = 2
        primary = core
        argument = transform
        secondary = snapshot
    }

    constructor(variant: Byte, completion: TaskContinuation, second: Any?) : super(2, completion) {
        this.variant = variant
        secondary = second
    }

    /**
     * The flow is held in argument, so create for variant 4 reuses it and does not replace it with
     * the receiver.
     */
    constructor(lifecycle: LifecycleRef?, flow: FlowRef?, collector: SuspendFunction2?, completion: TaskContinuation) : super(2, completion) {
        variant = 4
        primary = lifecycle
        argument = flow
        secondary = collector
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitResult.INSTANCE
        when (variant.toInt()) {
            // Variant 6 always returns Unit, whatever invokeSuspend returns; variant 9 expects
            // MutablePrefs as its receiver and every other variant a TaskScope.
            6 -> {
                (create(p2 as TaskContinuation, p1 as MutablePrefs?) as ResumableTask).invokeSuspend(unit)
                return unit
            }
            9 -> return (create(p2 as TaskContinuation, p1 as MutablePrefs?) as ResumableTask).invokeSuspend(unit)
            else -> return (create(p2 as TaskContinuation, p1 as TaskScope?) as ResumableTask).invokeSuspend(unit)
        }
    }

    /**
     * Each call builds a fresh task carrying the same captured fields, with value as its receiver
     * in argument. Variants 2 and 4 ignore value, and any variant number above 10 is built as 11.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        val second = secondary
        when (variant.toInt()) {
            0 -> {
                val task = ResumableTask(0.toByte(), completion, second as TokenLoader?)
                task.argument = value
                return task
            }
            1 -> {
                val task = ResumableTask(1.toByte(), completion, primary as Collector?, second as ChannelFlowBase?)
                task.argument = value
                return task
            }
            2 -> return ResumableTask(primary as DataStoreCore?, null, argument as SuspendFunction2?, second as DataSnapshot?, completion)
            3 -> {
                val task = ResumableTask(primary as DataStoreCore?, second as SuspendFunction2?, null, completion)
                task.argument = value
                return task
            }
            4 -> return ResumableTask(primary as LifecycleRef?, argument as FlowRef?, second as SuspendFunction2?, completion)
            5 -> {
                val task = ResumableTask(5.toByte(), completion, primary as RequestOwner?, second as RequestArgs?)
                task.argument = value
                return task
            }
            6 -> {
                val task = ResumableTask(primary as LeagueStore?, second as String?, flag, completion)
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
                val task = ResumableTask(9.toByte(), completion, second as SuspendFunction2?)
                task.argument = value
                return task
            }
            10 -> {
                val task = ResumableTask(10.toByte(), completion, second as ListViewModel?)
                task.argument = value
                return task
            }
            else -> {
                val task = ResumableTask(11.toByte(), completion, primary as VideoPlayerActivity?, second as String?)
                task.argument = value
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val resumed = flag
                val state: MutableStateHolder
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = primary as MutableStateHolder
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result as String?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    // A failed incoming result is thrown before the try, so it propagates instead
                    // of being turned into a null token.
                    ResultChecks.throwOnFailure(result)
                    val loader = secondary as TokenLoader
                    state = loader.tokenState
                    outcome = try {
                        val provider = loader.tokenProvider
                        // argument is cleared before suspending so the task stops referring to the
                        // receiver it was created with.
                        argument = null
                        primary = state
                        // flag is set before the suspending call so that a resume takes the first
                        // branch; primary keeps the state holder because locals are lost across
                        // the suspension.
                        flag = true
                        val fetched = provider.fetch(this)
                        if (fetched === suspended) {
                            return suspended
                        }
                        fetched as String?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // Any failure to fetch the token stores null in the state rather than propagating.
                state.setValue(if (outcome !is FailureResult) outcome else null)
                return UnitResult.INSTANCE
            }
            1 -> {
                val unit = UnitResult.INSTANCE
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument as TaskScope?
                    val collector = primary as Collector?
                    val channel = (secondary as ChannelFlowBase).produceIn(scope)
                    argument = null
                    flag = true
                    if (FlowHelpers.emitAll(collector, channel, true, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                var outcome: Any? = suspended
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val transform = argument as SuspendFunction2?
                    val snapshot = secondary as DataSnapshot?
                    val block = TransformBlock(0.toByte(), null, transform, snapshot)
                    flag = true
                    // The traced call's result is returned as is, which may be the suspension
                    // marker.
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
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    } else {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val scope = argument as TaskScope
                    val ack = CoroutineUtils.completableDeferred()
                    val transform = secondary as SuspendFunction2?
                    var state: DataState = core.stateHolder.currentState()
                    if (state is DataSnapshot) {
                        val version = state.version
                        state = VersionedState(version)
                    }
                    val context = scope.coroutineContext()
                    val message = UpdateMessage(transform, ack, state, context, null)
                    val actor = core.actor
                    val sent = (actor.messageQueue as ChannelImpl).trySend(message)
                    // A closed queue rethrows its close cause, or a StateError when it was closed
                    // without one. The update is then never applied and the ack is never awaited.
                    if (sent is ChannelClosed) {
                        val cause = sent.cause
                        throw cause ?: StateError("Channel was closed normally")
                    }
                    if (sent !is ChannelFailed) {
                        // start the consumer only when the queue was idle
                        if (((actor.activeCount as AtomicCounter).counter as AtomicInteger).getAndIncrement() == 0) {
                            Launcher.launch(actor.scope as LaunchScope, null, ActorLoop(2.toByte(), null, actor), 3)
                        }
                        argument = null
                        flag = true
                        // The result is whatever completes the ack, not a value computed here. On
                        // resume it comes back through result.
                        outcome = ack.await(this)
                    } else {
                        ErrorHelper.fail("Check failed.")
                    }
                }
                return outcome
            }
            4 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val lifecycle = primary as LifecycleRef?
                    val flow = argument as FlowRef?
                    val collector = secondary as SuspendFunction2?
                    val block = CollectBlock(7.toByte(), null, flow, collector)
                    flag = true
                    // The collector runs each time the lifecycle reaches STARTED; this task
                    // resumes only after repeatOnLifecycle returns.
                    if (LifecycleHelpers.repeatOnLifecycle(lifecycle, LifecycleState.STARTED, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            5 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                } else {
                    // Only failures raised inside the try are swallowed; a failed incoming result
                    // still throws here.
                    ResultChecks.throwOnFailure(result)
                    try {
                        val owner = primary as RequestOwner
                        val args = secondary as RequestArgs
                        val service = owner.service
                        val id = args.id
                        val text = args.text
                        argument = null
                        flag = true
                        if (service.send(id, this, text) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                }
                return UnitResult.INSTANCE
            }
            6 -> {
                // This variant never suspends: it writes flag under the key "league_anonymous_"
                // plus the suffix and returns at once.
                val prefs = argument as MutablePrefs
                ResultChecks.throwOnFailure(result)
                val key = TextJoin.concat("league_anonymous_", secondary as String?)
                val prefKey = PreferenceKey(key)
                val value: Boolean? = flag
                prefs.set(prefKey, value)
                return UnitResult.INSTANCE
            }
            7 -> {
                val unit = UnitResult.INSTANCE
                val viewModel = primary as PaymentViewModel
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val confirmation = secondary as PaymentConfirmation?
                    outcome = try {
                        val repository = viewModel.repository
                        val sessionId = viewModel.sessionId
                        argument = null
                        flag = true
                        if (repository.confirmPayment(sessionId, confirmation, this) === suspended) {
                            return suspended
                        }
                        unit
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // Success is set only when no failure was caught; a PaymentAbortedException maps
                // to PaymentAborted and every other failure to a PaymentError with the described
                // message.
                if (outcome !is FailureResult) {
                    viewModel.setState(PaymentSucceeded.INSTANCE)
                }
                val error = ResultExceptions.exceptionOrNull(outcome)
                if (error != null) {
                    Log.w("Payment", "Payment confirmation failed", error)
                    val failure: PaymentState
                    if (error is PaymentAbortedException) {
                        failure = PaymentAborted.INSTANCE
                    } else {
                        val message = CoroutineUtils.describe(error)
                        failure = PaymentError(message)
                    }
                    viewModel.setState(failure)
                }
                return unit
            }
            8 -> {
                val resumed = flag
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                } else {
                    // A failed incoming result throws here, outside the try that swallows the
                    // submit failures.
                    ResultChecks.throwOnFailure(result)
                    val value = secondary as String?
                    try {
                        val owner = primary as SessionOwner
                        val service = owner.service
                        argument = null
                        flag = true
                        if (service.submit(value, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // failures are deliberately ignored
                    }
                }
                return UnitResult.INSTANCE
            }
            9 -> {
                var outcome: Any? = null
                val resumed = flag
                if (resumed) {
                    if (resumed) {
                        // The copy saved before suspending is the value returned once the
                        // transform finishes.
                        outcome = primary as MutablePrefs?
                        ResultChecks.throwOnFailure(result)
                    } else {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val prefs = argument as MutablePrefs
                    // The entries are copied into a new map so the transform edits the copy and
                    // never the prefs it was given. The copy is returned, or kept in primary to be
                    // returned after a resume.
                    val entries = LinkedHashMap(prefs.asMap())
                    val copy = MutablePrefs(entries, false)
                    val transform = secondary as SuspendFunction2
                    argument = null
                    primary = copy
                    flag = true
                    outcome = if (transform.invoke(copy, this) === suspended) suspended else copy
                }
                return outcome
            }
            10 -> {
                val viewModel = secondary as ListViewModel
                var state = viewModel.uiState
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = primary as MutableStateHolder
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result as List<*>?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The loading state is published before the repository call, so it shows even
                    // when the load fails immediately.
                    state.updateState(null, LoadingState.INSTANCE)
                    outcome = try {
                        val repository = viewModel.repository
                        argument = null
                        primary = state
                        flag = true
                        val loaded = repository.loadAll(this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        loaded as List<*>?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                // A failed load becomes an ErrorState holding the described message; a successful
                // one, including a null list, becomes a LoadedState.
                val error = ResultExceptions.exceptionOrNull(outcome)
                val next: Any
                if (error == null) {
                    next = LoadedState(outcome as List<*>?)
                } else {
                    val message = CoroutineUtils.describe(error)
                    next = ErrorState(message)
                }
                state.updateState(null, next)
                return UnitResult.INSTANCE
            }
            else -> {
                val activity = primary as VideoPlayerActivity
                val resumed = flag
                val outcome: Any?
                if (resumed) {
                    if (!resumed) {
                        ErrorHelper.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        ResultChecks.throwOnFailure(result)
                        result as String?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val videoId = secondary as String?
                    outcome = try {
                        val viewModel = activity.viewModelDelegate.value as VideoPlayerViewModel
                        argument = null
                        flag = true
                        val resolved = viewModel.urlResolver.resolve(videoId, this)
                        if (resolved === suspended) {
                            return suspended
                        }
                        resolved as String?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                }
                val error = ResultExceptions.exceptionOrNull(outcome)
                if (error == null) {
                    val url = outcome as String
                    // The resolved URL is used only while the activity is at least STARTED and has
                    // no player yet. Otherwise it is dropped without any message.
                    if (activity.lifecycleRegistry.state.compareTo(LifecycleState.STARTED) >= 0) {
                        if (activity.player == null) {
                            val videoId = secondary as String?
                            val cacheHolder = VideoCache.INSTANCE
                            val builder = PlayerBuilder(activity)
                            // remote streams go through the shared on-disk cache
                            if (StringChecks.startsWith(url, "http", false)) {
                                val cacheFactory = CacheFactory()
                                cacheFactory.cacheReadFactory = FileSourceFactory(12.toByte())
                                var cache: MediaCache?
                                synchronized(cacheHolder) {
                                    cache = VideoCache.cache
                                    if (cache == null) {
                                        val cacheDir = activity.applicationContext.cacheDir
                                        val dir = File(cacheDir, "video")
                                        val evictor = NoOpEvictor()
                                        val appContext: Context = activity.applicationContext.applicationContext
                                        val database = CacheDatabaseHelper(appContext, "exoplayer_internal.db", null, 1)
                                        cache = MediaCache(dir, evictor, database)
                                        VideoCache.cache = cache
                                    }
                                }
                                cacheFactory.cache = cache
                                cacheFactory.upstreamFactory = UpstreamFactory(activity, 24.toByte())
                                cacheFactory.flags = 2
                                val extractors = DefaultExtractors()
                                val sourceFactory = SourceFactory(cacheFactory, extractors)
                                // Builder settings may only change before build, so this check
                                // comes before the source factory supplier is replaced.
                                Checks.checkState(!builder.buildCalled)
                                builder.sourceFactorySupplier = FactorySupplier(sourceFactory, 1.toByte())
                            }
                            // A builder can be built once; setting buildCalled here makes any
                            // later build or configuration fail its check.
                            Checks.checkState(!builder.buildCalled)
                            builder.buildCalled = true
                            val player = PlayerImpl(builder)
                            val clipping = ClippingBuilder()
                            ItemConfigBuilder()
                            val emptyList = Collections.EMPTY_LIST
                            val emptyHeaders = RegularSeq.EMPTY
                            val liveBuilder = LiveConfigBuilder()
                            val requestInfo = RequestInfo.EMPTY
                            val uri = Uri.parse(url)
                            val localConfig: LocalConfig?
                            if (uri != null) {
                                // When parsing yields no URI the item has no local configuration.
                                localConfig = LocalConfig(uri, null, null, emptyList, videoId, emptyHeaders, -9223372036854775807L)
                            } else {
                                localConfig = null
                            }
                            val clippingProps = ClippingProps(clipping)
                            val liveConfig = LiveConfig(liveBuilder)
                            val metadata = ItemMetadata.EMPTY
                            val items = ImmutableSeq.of(MediaItemRecord("", clippingProps, localConfig, liveConfig, metadata, requestInfo))
                            // The player must be used on its own thread, so the thread is checked
                            // before the sources are created and before the playlist is changed.
                            player.verifyThread()
                            val sources = ArrayList<Any?>()
                            for (i in 0 until items.count) {
                                sources.add(player.sourceFactory.createSource(items[i] as MediaItemRecord))
                            }
                            player.verifyThread()
                            player.windowIndexOf(player.playbackInfo)
                            player.currentPositionInternal()
                            player.pendingAcks++
                            val snapshots = player.holderSnapshots
                            snapshots.clear()
                            val holders = ArrayList<Any?>()
                            for (i in 0 until sources.size) {
                                val source = sources[i] as MediaSourceRef
                                val lazyPreparation = player.lazyPreparation
                                val holder = SourceHolder(source, lazyPreparation)
                                holders.add(holder)
                                val uid = holder.uid
                                val maskingSource = holder.maskingSource
                                // Snapshots are cleared and rebuilt at the same indices as
                                // holders, so snapshot i always describes holder i.
                                snapshots.add(i, HolderSnapshot(uid, maskingSource))
                            }
                            val previousOrder = player.shuffleOrder
                            val size = holders.size
                            // The new shuffle order's Random is seeded from the previous order's
                            // Random, so it follows from that one and does not restart from a
                            // fixed seed.
                            val seed = previousOrder.random.nextLong()
                            val random = Random(seed)
                            player.shuffleOrder = ShuffleOrderImpl(random).insert(size)
                            val order = player.shuffleOrder
                            val timeline = PlaylistTimelineRef(snapshots, order)
                            val windowCount = timeline.windowCount
                            if (!timeline.isEmpty() && -1 >= windowCount) {
                                throw StateError()
                            }
                            val firstIndex = timeline.firstWindowIndex(player.shuffleEnabled)
                            val masked = player.maskTimeline(player.playbackInfo, timeline, player.periodPositionAfterChange(timeline, firstIndex, -9223372036854775807L))
                            var playbackState = masked.playbackState
                            // A masked state of 1 is kept. Otherwise an empty timeline gives 4,
                            // and a first window index below windowCount gives 2, or 4 when it is
                            // not below it.
                            if (playbackState != 1) {
                                if (!timeline.isEmpty()) {
                                    if (firstIndex != -1) {
                                        playbackState = if (firstIndex < windowCount) 2 else 4
                                    }
                                } else {
                                    playbackState = 4
                                }
                            }
                            val updated = PlayerImpl.maskState(masked, playbackState)
                            val internalPlayer = player.internalPlayer
                            val startUs = MediaUtil.msToUs(-9223372036854775807L)
                            val currentOrder = player.shuffleOrder
                            internalPlayer.handler.obtain(17, SourceListUpdate(holders, currentOrder, firstIndex, startUs)).send()
                            player.updateInfo(
                                updated,
                                0,
                                !player.playbackInfo.periodId.periodUid.equals(updated.periodId.periodUid) && !player.playbackInfo.timeline.isEmpty(),
                                4,
                                player.positionUs(updated),
                                -1,
                                false
                            )
                            (activity.binding.playerView as PlayerView).player = player
                            (activity.binding.playerView as PlayerView).keepScreenOn = true
                            val listener = activity.playerListener
                            val listeners = player.listeners
                            listeners.add(listener)
                            val position = activity.resumePosition
                            // Playback restarts at the activity's saved resumePosition in the
                            // current item, not at the start.
                            player.seekTo(player.currentIndexInternal(), position, false)
                            player.verifyThread()
                            player.updatePlayWhenReady(1, true)
                            player.startPreparing()
                            // The player is stored on the activity last, so the null check above
                            // keeps treating it as absent until setup has finished.
                            activity.player = player
                        }
                    }
                    return UnitResult.INSTANCE
                } else {
                    // A failed URL lookup only shows the described error and builds no player.
                    UiMessages.showMessage(activity, CoroutineUtils.describe(error))
                    return UnitResult.INSTANCE
                }
            }
        }
    }
}
