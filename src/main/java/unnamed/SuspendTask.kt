/*
 * Runs many unrelated coroutine bodies through one resumable lambda type: invoke calls create,
 * which copies the captured fields and the receiver into a fresh SuspendTask, and then drives that
 * copy's invokeSuspend. invokeSuspend dispatches on variant and then on label, where each label
 * marks the point after one suspending call, and bodies 12 to 14 are handed to private helpers
 * that read label the same way. Before every suspending call a body stores what it needs
 * afterwards in owner, savedState or savedValue and sets label, then starts the call through
 * callSuspending with the task itself as continuation, so a later resume re-enters invokeSuspend
 * with that call's result. The bodies cover screen actions that report success or failure through
 * flows, a cached PDF download, a shared-flow start strategy, flows that emit loaded data, a
 * league board mapping, a mutex-guarded block and a table observer that counts registrations under
 * a lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.room.util.getCoroutineContext
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.data.local.db.AppDatabase_Impl
import com.quabenia.educationlibrary.data.remote.dto.FeedPageDto
import com.quabenia.educationlibrary.data.remote.dto.LeagueDto
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.time.Instant
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Coroutine bodies of several screens and flows, picked by [variant]. [label] is the
 * resume point; [owner], [savedState] and [savedValue] keep captured values and
 * intermediate results across suspensions.
 */
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0 on a fresh instance from create. A body sets it just before a suspending call,
     * so the resume lands in the branch for that number; a number a body does not handle reaches
     * its error branch.
     */
    var label: Byte = 0
    /**
     * Values 0 to 14 pick a body in invokeSuspend, and any other value runs the table-observer
     * body. Only the tracker constructor sets 15.
     */
    val variant: Byte
    /**
     * The main captured input, read by cast in each body: for example the query for 0, the PDF URL
     * for 3, the shared flow for 5, the screen view model for 7, the message text for 10, the
     * league repository for 11, the block for 12 and the table names for the tracker body.
     */
    val argument: Any?
    var owner: Any? = null
    /**
     * Holds the receiver for variants 1, 2, 4, 6, 13 and 14, the start strategy for 5 and the
     * tracker for the table observer; other bodies use it for a value they need after resuming,
     * such as the target file in 3 or the Deferred feed request in 11.
     */
    var savedState: Any? = null
    /**
     * Holds the receiver for variants 0, 7, 9, 10, 11 and the table observer, and the initial
     * value for 5. Bodies overwrite it with results they reread after a resume, such as the first
     * loaded value in 8 or the part file in 3.
     */
    var savedValue: Any? = null

    /**
     * Keeps the four sharing inputs in the fields create reads back: started in savedState,
     * upstream in owner, shared in argument and initialValue in savedValue, so a copy made by
     * create carries them unchanged.
     */
    constructor(started: SharingStarted, upstream: Flow<Any?>, shared: MutableSharedFlow<Any?>, initialValue: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 5
        savedState = started
        owner = upstream
        argument = shared
        savedValue = initialValue
    }

    /**
     * General form for the bodies whose inputs are one dependency in owner and one value in
     * argument; create passes both through and then places the receiver in the field that variant
     * reads.
     */
    constructor(variant: Byte, completion: Continuation<*>?, owner: Any?, argument: Any?) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.owner = owner
        this.argument = argument
    }

    /**
     * This constructor leaves owner null. Variants 7, 8 and 11 read only argument, and 8 gets its
     * collector through owner from create.
     */
    constructor(variant: Byte, completion: Continuation<*>?, argument: Any?) : super(2, completion as Continuation<Any?>?) {
        this.variant = variant
        this.argument = argument
    }

    /**
     * Holds the tracker, table ids and table names for the observer body. The body indexes
     * observer counts by each id and hands both arrays to SeedFlowCollector.
     */
    constructor(tracker: CacheOwner, tableIds: IntArray, tableNames: Array<String>, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 15
        savedState = tracker
        owner = tableIds
        argument = tableNames
    }

    /**
     * Variant 3 has no receiver, so create rebuilds it from argument and owner alone. Variant 10
     * also calls this constructor with a null completion to get a block it runs through
     * withContext.
     */
    constructor(url: String, downloader: PdfStreamOpener, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        variant = 3
        argument = url
        owner = downloader
    }

    /**
     * Variants 0 to 14 return whatever invokeSuspend produced. The others start invokeSuspend and
     * report COROUTINE_SUSPENDED to the caller.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        // create returns a new instance, so the one invoke is called on keeps label 0 and its
        // captured fields and can be invoked again. Result.success(Unit) is the start signal each
        // body checks with throwOnFailure at label 0.
        if (variant.toInt() in 0..14) {
            return (create(receiver, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
        }
        (create(receiver, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    /**
     * The receiver goes where the body expects it: savedValue for 0, 7, 9, 10, 11 and the table
     * observer, savedState for 1, 2, 4, 6, 13 and 14, owner for 8. Variants 3, 5 and 12 ignore the
     * receiver.
     */
    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant.toInt()) {
            0 -> SuspendTask(0, completion, owner, argument).also { it.savedValue = receiver }
            1 -> SuspendTask(1, completion, owner, argument).also { it.savedState = receiver }
            2 -> SuspendTask(2, completion, owner, argument).also { it.savedState = receiver }
            3 -> SuspendTask(argument as String, owner as PdfStreamOpener, completion)
            4 -> SuspendTask(4, completion, owner, argument).also { it.savedState = receiver }
            5 -> SuspendTask(savedState as SharingStarted, owner as Flow<Any?>, argument as MutableSharedFlow<Any?>, savedValue, completion)
            6 -> SuspendTask(6, completion, owner, argument).also { it.savedState = receiver }
            7 -> SuspendTask(7, completion, argument).also { it.savedValue = receiver }
            8 -> SuspendTask(8, completion, argument).also { it.owner = receiver }
            9 -> SuspendTask(9, completion, owner, argument).also { it.savedValue = receiver }
            10 -> SuspendTask(10, completion, owner, argument).also { it.savedValue = receiver }
            11 -> SuspendTask(11, completion, argument).also { it.savedValue = receiver }
            12 -> SuspendTask(12, completion, owner, argument)
            13 -> SuspendTask(13, completion, owner, argument).also { it.savedState = receiver }
            14 -> SuspendTask(14, completion, owner, argument).also { it.savedState = receiver }
            else -> SuspendTask(savedState as CacheOwner, owner as IntArray, argument as Array<String>, completion)
                .also { it.savedValue = receiver }
        }
    }

    /**
     * label is read once into step, so a body may change label during this pass without affecting
     * which branch runs. A return of COROUTINE_SUSPENDED means a call is pending; any other return
     * is the body's final result, and result carries the value or failure of the call being
     * resumed.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = label.toInt()
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                // Resolves the text, publishes it, or reports the error.
                val viewModel = owner as ResolveViewModel
                val query = argument as String
                val outcome: Any?
                when (step) {
                    // Label 3 follows the error emit at the end of this body, so there is nothing
                    // left to do once the resume succeeds.
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    // Label 2 follows the resolvedEvents emit. savedState held the resolved text,
                    // so the error check below finds no exception and returns Unit.
                    2 -> {
                        outcome = savedState
                        result.throwOnFailure()
                    }
                    0, 1 -> {
                        if (step == 0) result.throwOnFailure()
                        // Both the first call and its resume sit inside this try, so a failed
                        // resolve, a failure delivered on resume or a result that is not a String
                        // all end up as a Result.Failure from createFailure instead of
                        // propagating.
                        outcome = try {
                            val resolved = if (step == 0) {
                                val repository = viewModel.repository
                                savedValue = null
                                savedState = null
                                label = 1
                                // The receiver in savedValue is dropped before suspending. label 1
                                // is set first so that, if resolve suspends, the resume comes back
                                // here with step 1 and takes the else path below.
                                val value = callSuspending { repository.resolve(query) }
                                if (value === suspended) return suspended
                                value
                            } else {
                                result.throwOnFailure()
                                result.value
                            }
                            resolved as String
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        // The catch above wraps any throwable in createFailure, so this branch runs
                        // only when no exception was caught.
                        if (outcome !is Result.Failure) {
                            val text = outcome as String
                            // The text is stored in result before the event is emitted, so it is
                            // visible even while the emit is suspended.
                            viewModel.result.value = text
                            savedValue = null
                            savedState = outcome
                            label = 2
                            if (callSuspending { viewModel.resolvedEvents.emit(text) } === suspended) return suspended
                        }
                    }
                    else -> {
                        // Any other label means invokeSuspend was resumed on an instance that never
                        // reached that step. The variant throws IllegalStateException.
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reaching here with no error from exceptionOrNull ends the flow after the success
                // path.
                val error = Result<Any?>(outcome).exceptionOrNull() ?: return Unit
                // Example path: resolve throws, outcome is a Failure, exceptionOrNull returns its
                // throwable, and toMessage turns it into the value emitted on errors with label 3
                // set.
                val message = ErrorMessages.toMessage(error)
                savedValue = null
                savedState = outcome
                label = 3
                if (callSuspending { viewModel.errors.emit(message) } !== suspended) return Unit
                return suspended
            }
            1 -> {
                // Submits the answer sheet and opens the result, or clears the sheet state on failure.
                val viewModel = owner as AssessmentViewModel
                // sheetState supplies the answers at submit time and is updated again in the
                // failure path below.
                val sheetState = viewModel.state
                val submission = argument as AnswerSubmission
                val outcome: Any?
                when (step) {
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    // Label 2 follows the events emit on success; savedValue holds the
                    // SubmissionResult, so no error is found and the body returns Unit.
                    2 -> {
                        outcome = savedValue
                        result.throwOnFailure()
                    }
                    0, 1 -> {
                        if (step == 0) result.throwOnFailure()
                        outcome = try {
                            val submitted = if (step == 0) {
                                val repository = viewModel.repository
                                // The answers sent are the selectedOptions in the state at the
                                // moment of submission; later changes to the sheet are not
                                // included.
                                val answers = (sheetState.value as AssessmentState).selectedOptions
                                savedState = null
                                savedValue = null
                                label = 1
                                val value = callSuspending { repository.submit(submission, answers) }
                                if (value === suspended) return suspended
                                value
                            } else {
                                result.throwOnFailure()
                                result.value
                            }
                            submitted as SubmissionResult
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        if (outcome !is Result.Failure) {
                            // The repository result is mapped to a screen event by
                            // SubmissionMappers before the emit; a result that is not a
                            // SubmissionResult was already turned into a failure by the cast
                            // inside the try.
                            val event = SubmissionMappers.toResultEvent(outcome as SubmissionResult)
                            savedState = null
                            savedValue = outcome
                            label = 2
                            if (callSuspending { viewModel.events.emit(event) } === suspended) return suspended
                        }
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = Result<Any?>(outcome).exceptionOrNull() ?: return Unit
                // current is reread on every pass, so the unlocked copy is built from the latest
                // value. The loop only ends when compareAndSet succeeds.
                while (true) {
                    val current = sheetState.value
                    if (sheetState.compareAndSet(current, (current as AssessmentState).copy(locked = false))) break
                }
                // The error message goes through ErrorUtils.wrap here, where variants 0, 2 and 4
                // use ErrorMessages.toMessage.
                val message = ErrorUtils.wrap(error)
                savedState = null
                savedValue = outcome
                label = 3
                // If the emit completes without suspending the body returns Unit at once;
                // otherwise the resume arrives at label 3.
                if (callSuspending { viewModel.errors.emit(message) } !== suspended) return Unit
                return suspended
            }
            2 -> {
                // Sends the content action and always releases the item's pending mark at the end.
                val item = argument as ContentItem
                // itemId identifies the item both in the request and in the pendingIds set that
                // each exit path below removes it from.
                val itemId = item.id
                val viewModel = owner as ContentListViewModel
                val outcome: Any?
                when (step) {
                    // Label 3 follows the failure event. Removing itemId here is the third copy of
                    // the release step, so the mark is cleared on success, on a failure emitted
                    // without suspending and on a suspended failure emit alike.
                    3 -> {
                        result.throwOnFailure()
                        val pending = viewModel.pendingIds
                        // minus builds a new set without itemId and assigning value publishes it;
                        // an id that is not in the set leaves the contents as they were.
                        pending.value = (pending.value as Set<*>).minus(itemId)
                        return Unit
                    }
                    // Label 2 follows the success event; the saved outcome is not a failure, so
                    // the code below clears the pending mark and returns.
                    2 -> {
                        outcome = savedValue
                        result.throwOnFailure()
                    }
                    0, 1 -> {
                        if (step == 0) result.throwOnFailure()
                        outcome = try {
                            if (step == 0) {
                                val repository = viewModel.contentRepository
                                val userId = viewModel.userId
                                // Example: a VIDEO item is sent as "VIDEO"; any other kind is sent
                                // as "PDF".
                                val kind = if (item.kind == MediaType.VIDEO) "VIDEO" else "PDF"
                                savedState = null
                                savedValue = null
                                label = 1
                                // The response is not cast, so any value that comes back counts as
                                // success and only a thrown error takes the failure path.
                                val response = callSuspending { repository.submit(userId, itemId, kind) }
                                if (response === suspended) return suspended
                                response
                            } else {
                                result.throwOnFailure()
                                result.value
                            }
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        if (outcome !is Result.Failure) {
                            savedState = null
                            savedValue = outcome
                            label = 2
                            if (callSuspending { viewModel.events.emit(ContentActionSucceeded(itemId)) } === suspended) return suspended
                        }
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error == null) {
                    val pending = viewModel.pendingIds
                    pending.value = (pending.value as Set<*>).minus(itemId)
                    return Unit
                }
                val failed = ContentActionFailed(ErrorMessages.toMessage(error))
                savedState = null
                savedValue = outcome
                label = 3
                // When the failure event goes out without suspending, the mark is cleared here;
                // when it suspends, the label 3 branch above clears it on resume.
                if (callSuspending { viewModel.events.emit(failed) } !== suspended) {
                    val pending = viewModel.pendingIds
                    pending.value = (pending.value as Set<*>).minus(itemId)
                    return Unit
                }
                return suspended
            }
            3 -> {
                // Downloads a PDF into the cache directory, reusing a complete cached copy.
                val downloader = owner as PdfStreamOpener
                val url = argument as String
                val target: File
                val partFile: File
                val opened: Any?
                when (step) {
                    // Label 2 follows openPdfStream: the target and part file come back from
                    // savedState and savedValue, and the opened stream is the resumed value.
                    2 -> {
                        partFile = savedValue as File
                        target = savedState as File
                        result.throwOnFailure()
                        opened = result.value
                    }
                    0, 1 -> {
                        val resolved: String
                        // Label 1 follows resolveMediaUrl; its String result becomes the URL to
                        // fetch.
                        if (step == 1) {
                            result.throwOnFailure()
                            resolved = result.value as String
                        } else {
                            result.throwOnFailure()
                            // Only URLs that match the "api:" check go through mediaResolver. Others
                            // are used as given.
                            if (!url.startsWith("api:", false)) {
                                resolved = url
                            } else {
                                val resolver = downloader.mediaResolver
                                label = 1
                                val value = callSuspending { resolver.resolveMediaUrl(url) }
                                if (value === suspended) return suspended
                                resolved = value as String
                            }
                        }
                        if (resolved.startsWith("file://", false)) {
                            return File(resolved.removePrefix("file://"))
                        }
                        // Cached copies live in a pdf folder under the context cache directory;
                        // mkdirs creates it when missing and does nothing when it exists.
                        val cacheDir = File(downloader.context.cacheDir, "pdf")
                        cacheDir.mkdirs()
                        // The name comes from the original url, not the resolved one, masked to an
                        // unsigned value so it has no minus sign. Example: a hashCode of -1 gives
                        // 4294967295 and the name pdf_4294967295.pdf. The same url string maps to
                        // the same file on every call.
                        val fileName = "pdf_" + (url.hashCode().toLong() and 0xffffffffL).toString() + ".pdf"
                        target = File(cacheDir, fileName)
                        // A non-empty cached file is returned without any network call; an
                        // existing file of length 0 is downloaded again.
                        if (target.exists() && target.length() != 0L) {
                            return target
                        }
                        // The download is written to a .part file next to the target, so a partly
                        // written file does not carry the target name that the check above reuses.
                        partFile = File(target.parentFile, target.name + ".part")
                        savedState = target
                        savedValue = partFile
                        label = 2
                        // target and partFile are saved first because the resume at label 2 has no
                        // other way to rebuild them.
                        val stream = callSuspending { downloader.openPdfStream(resolved) }
                        if (stream === suspended) return suspended
                        opened = stream
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (opened as Closeable).use { closeable ->
                    FileOutputStream(partFile).use { output ->
                        (closeable as InputStream).copyTo(output, DEFAULT_BUFFER_SIZE)
                    }
                }
                // The completed part file is moved to the target name and the target File is the
                // body's result; variant 10 wraps it in a PdfDocumentHandle.
                partFile.renameTo(target)
                return target
            }
            4 -> {
                // Saves the edited profile and always leaves the saving state at the end.
                val viewModel = owner as EditProfileViewModel
                val events = viewModel.events
                val state = viewModel.state
                val edited = argument as UserProfile
                // Labels 0 and 1 run the save, 2 follows the success message and 3 follows the
                // error event; anything else stops here.
                if (step !in 0..3) {
                    error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // After the error event there is nothing left but the final state update below.
                if (step == 3) {
                    result.throwOnFailure()
                } else {
                    val outcome: Any?
                    if (step == 2) {
                        outcome = savedValue
                        result.throwOnFailure()
                    } else {
                        if (step == 0) result.throwOnFailure()
                        // As in variant 0, the call, its resume and the UserProfile cast sit in
                        // one try, so any of them failing gives a Result.Failure outcome.
                        outcome = try {
                            val saved = if (step == 0) {
                                val repository = viewModel.profileRepository
                                savedState = null
                                savedValue = null
                                label = 1
                                val value = callSuspending { repository.updateProfile(edited) }
                                if (value === suspended) return suspended
                                value
                            } else {
                                result.throwOnFailure()
                                result.value
                            }
                            saved as UserProfile
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        if (outcome !is Result.Failure) {
                            val profile = outcome as UserProfile
                            // The loop retries compareAndSet against the latest value until it
                            // wins, so the saved profile lands in state even if another update
                            // happens between the read and the write.
                            while (true) {
                                val current = state.value
                                if (state.compareAndSet(current, EditProfileState.copyOf(current as EditProfileState, profile, null, false, null, 14))) break
                            }
                            val message = EditProfileMessage(R.string.edit_profile_saved)
                            savedState = null
                            savedValue = outcome
                            label = 2
                            if (callSuspending { events.emit(message) } === suspended) return suspended
                        }
                    }
                    // A failure is turned into an EditProfileError event with the ErrorMessages
                    // text; success skips this block since its message was already emitted.
                    val error = Result<Any?>(outcome).exceptionOrNull()
                    if (error != null) {
                        val failure = EditProfileError(ErrorMessages.toMessage(error))
                        savedState = null
                        savedValue = outcome
                        label = 3
                        if (callSuspending { events.emit(failure) } === suspended) return suspended
                    }
                }
                // This update runs after success, after failure and after a resume at label 3,
                // making it the one step every completed save reaches.
                while (true) {
                    val current = state.value
                    if (state.compareAndSet(current, EditProfileState.copyOf(current as EditProfileState, null, null, false, null, 11))) break
                }
                return Unit
            }
            5 -> {
                // Collects the upstream flow into the shared state as the start strategy demands.
                val upstream = owner as Flow<Any?>
                val shared = argument as MutableSharedFlow<Any?>
                when (step) {
                    0 -> {
                        result.throwOnFailure()
                        val started = savedState as SharingStarted
                        // Three start modes are handled. With SharingStarted.Eagerly the upstream
                        // is collected at once (label 1). With SharingStarted.Lazily collection
                        // waits for a subscriber on shared.subscriptionCount (label 2) and then
                        // collects (label 3). Any other value drives collection from the command stream
                        // built out of started (label 4).
                        if (started === SharingStarted.Eagerly) {
                            label = 1
                            if (callSuspending { upstream.collect(shared) } === suspended) return suspended
                            return Unit
                        }
                        if (started !== SharingStarted.Lazily) {
                            // Each subscriptionCount value is turned into sharing commands by
                            // WhileSubscribedCommandLambda; transformLatest cancels the work for
                            // an older count when a new one arrives. started must be a
                            // StartedWhileSubscribed here because of the cast.
                            val commands = shared.subscriptionCount.transformLatest(WhileSubscribedCommandLambda(started as StartedWhileSubscribed, null) as suspend FlowCollector<SharingCommand>.(Int) -> Unit)
                            val filter: suspend (SharingCommand) -> Boolean = { it != SharingCommand.START }
                            // dropWhile ignores commands until the first START, so a STOP or reset
                            // before any subscriber does nothing. distinctUntilChanged drops
                            // repeats, so two STARTs in a row start the upstream once.
                            val distinctCommands = commands.dropWhile(filter as suspend (SharingCommand) -> Boolean).distinctUntilChanged().distinctUntilChanged()
                            // savedValue is the initialValue passed to the variant-5 constructor
                            // and copied over by create.
                            val initialValue = savedValue
                            val onCommand: suspend (SharingCommand) -> Unit = { command ->
                                when (command) {
                                    // collectLatest cancels this collection when the next command
                                    // arrives, which is how a STOP ends a running START.
                                    SharingCommand.START -> upstream.collect(shared)
                                    SharingCommand.STOP -> {}
                                    // NO_VALUE marks that no initial value was given, so the
                                    // replay cache is emptied; otherwise the initial value is
                                    // emitted with tryEmit.
                                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> if (initialValue === kotlinx.coroutines.flow.NO_VALUE) shared.resetReplayCache() else shared.tryEmit(initialValue)
                                }
                            }
                            label = 4
                            if (callSuspending { distinctCommands.collectLatest(onCommand as suspend (SharingCommand) -> Unit) } === suspended) return suspended
                            return Unit
                        }
                        val subscriptionCount = shared.subscriptionCount
                        val firstSubscriber: suspend (Int) -> Boolean = { it > 0 }
                        label = 2
                        // first returns on the first count above 0, for example when the count
                        // goes from 0 to 1, and the resume at label 2 then collects the upstream.
                        if (callSuspending { subscriptionCount.first(firstSubscriber as suspend (Int) -> Boolean) } === suspended) return suspended
                    }
                    // Labels 1, 3 and 4 follow a collection that has ended, so the body finishes.
                    1, 3, 4 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    2 -> result.throwOnFailure()
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                label = 3
                if (callSuspending { upstream.collect(shared) } === suspended) return suspended
                return Unit
            }
            6 -> {
                // Requests a password reset code and opens code verification.
                val email = argument as String
                val viewModel = owner as ForgotPasswordViewModel
                val formState = viewModel.state
                val outcome: Any?
                when (step) {
                    // Label 2 follows the navigation event; savedValue holds the OtpResult, so the
                    // error check below does nothing. This body has no label 3 because the failure
                    // path sets state without suspending.
                    2 -> {
                        outcome = savedValue
                        result.throwOnFailure()
                    }
                    0, 1 -> {
                        if (step == 0) result.throwOnFailure()
                        outcome = try {
                            val requested = if (step == 0) {
                                val repository = viewModel.authRepository
                                savedState = null
                                savedValue = null
                                label = 1
                                // The email is passed as the helper's phone parameter; the helper
                                // maps the response to an OtpResult inside the same try, so its
                                // failures are caught here too.
                                val value = callSuspending { requestPasswordReset(repository, email) }
                                if (value === suspended) return suspended
                                value
                            } else {
                                result.throwOnFailure()
                                result.value
                            }
                            requested as OtpResult
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        if (outcome !is Result.Failure) {
                            val challenge = outcome as OtpResult
                            // The form state is reset before the navigation event is sent. On
                            // failure it is replaced by the value errorStateFor builds from the error.
                            formState.value = SignupState()
                            // The event carries the RESET purpose, the challenge's requestId and
                            // the email from argument.
                            val event = VerifyCodeEvent(OtpPurpose.RESET, challenge.requestId, email, 1, false)
                            savedState = null
                            savedValue = outcome
                            label = 2
                            if (callSuspending { viewModel.events.emit(event) } === suspended) return suspended
                        }
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error != null) {
                    // errorStateFor builds the replacement form state from the throwable; on
                    // success state keeps the fresh SignupState set above.
                    formState.value = errorStateFor(error)
                }
                return Unit
            }
            7 -> {
                // Refreshes the home screen; every step is best-effort and errors are ignored.
                val viewModel = argument as ScreenViewModel
                // flags must be known on both the first run and the resume at label 2, since the
                // notifications check after the when reads it.
                val flags: FeatureFlags
                when (step) {
                    0, 1 -> {
                        if (step == 0) {
                            result.throwOnFailure()
                            // The try covers only starting the fetch; a failure thrown here or
                            // delivered at label 1 is swallowed, and the body moves on to read
                            // flags either way.
                            try {
                                val sync = viewModel.flagRepository
                                savedState = null
                                label = 1
                                if (callSuspending { sync.fetchFeatureFlags() } === suspended) return suspended
                            } catch (ignored: Throwable) {
                            }
                        } else {
                            try {
                                result.throwOnFailure()
                            } catch (ignored: Throwable) {
                            }
                        }
                        // flags are read from viewModel.flags after the fetch attempt, whether or
                        // not it succeeded.
                        flags = viewModel.flags.value as FeatureFlags
                        if (flags.isEnabled("CAROUSEL")) {
                            val carousel = viewModel.state
                            val items = try {
                                val repository = viewModel.repository
                                // flags and the carousel flow are saved because the resume at
                                // label 2 needs both; owner is free to reuse since the view model
                                // lives in argument.
                                savedState = flags
                                owner = carousel
                                label = 2
                                val loaded = callSuspending { repository.getBanners() }
                                if (loaded === suspended) return suspended
                                loaded as List<*>
                            } catch (e: Throwable) {
                                createFailure(e)
                            }
                            // A failed carousel load publishes emptyList() instead of leaving the
                            // old items.
                            carousel.value = if (items is Result.Failure) emptyList<Any?>() else items
                        }
                    }
                    // Label 2 follows getBanners: the loaded list or an empty list is published,
                    // then the notifications check runs.
                    2 -> {
                        val carousel = owner as MutableStateFlow<Any?>
                        flags = savedState as FeatureFlags
                        val items = try {
                            result.throwOnFailure()
                            result.value as List<*>
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        carousel.value = if (items is Result.Failure) emptyList<Any?>() else items
                    }
                    3 -> {
                        try {
                            result.throwOnFailure()
                        } catch (ignored: Throwable) {
                        }
                        return Unit
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The notifications fetch is skipped when that flag is off, whether the carousel
                // ran or not.
                if (!flags.isEnabled("NOTIFICATIONS")) return Unit
                try {
                    val notifications = viewModel.notifications
                    // All saved values are cleared before the last call, and a resume at label 3
                    // only swallows any error and returns.
                    savedValue = null
                    savedState = null
                    owner = null
                    label = 3
                    if (callSuspending { notifications.fetchNotifications() } === suspended) return suspended
                } catch (ignored: Throwable) {
                }
                return Unit
            }
            8 -> {
                // Loads two values from the data source and emits them as a pair.
                val source = argument as StatsFlowSource
                val collector: FlowCollector<Any?>
                val first: Any?
                val second: Any?
                when (step) {
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    2 -> {
                        first = savedValue
                        collector = savedState as FlowCollector<Any?>
                        result.throwOnFailure()
                        second = result.value
                    }
                    0, 1 -> {
                        // Label 1 follows the first load; the collector is restored from
                        // savedState and the resumed value becomes first.
                        if (step == 1) {
                            collector = savedState as FlowCollector<Any?>
                            result.throwOnFailure()
                            first = result.value
                        } else {
                            result.throwOnFailure()
                            // create placed the flow collector in owner; it moves to savedState so
                            // owner can be cleared.
                            collector = owner as FlowCollector<Any?>
                            val dataSource = source.dataSource
                            owner = null
                            savedState = collector
                            label = 1
                            first = callSuspending { dataSource.load() }
                            if (first === suspended) return suspended
                        }
                        // The second read starts only after the first load has produced a value,
                        // so the two reads run one after the other, not together.
                        val dataSource = source.dataSource
                        owner = null
                        savedState = collector
                        savedValue = first
                        label = 2
                        // The second value is produced through withContext on
                        // dataSource.dispatcher. The first load runs directly in this coroutine.
                        val read: suspend CoroutineScope.() -> Any? = { dataSource.read() }
                        second = callSuspending { withContext(dataSource.dispatcher, read) }
                        if (second === suspended) return suspended
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: a first value of 10 and a second of 20 are emitted as the single pair
                // (10, 20); nothing else is emitted, so each collection gets one pair.
                val pair = Pair(first, second)
                owner = null
                savedState = null
                savedValue = null
                label = 3
                if (callSuspending { collector.emit(pair) } !== suspended) return Unit
                return suspended
            }
            9 -> {
                // Loads the course for the current session and keeps emitting it combined with progress.
                val courseId = argument as String
                val viewModel = owner as CourseDetailViewModel
                val collector: FlowCollector<Any?>
                val session: Session
                val course: Any?
                when (step) {
                    3 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    2 -> {
                        collector = savedValue as FlowCollector<Any?>
                        session = savedState as Session
                        result.throwOnFailure()
                        course = result.value
                    }
                    0, 1 -> {
                        // The flow collector came in as the receiver through savedValue and is
                        // kept there across the first two calls.
                        collector = savedValue as FlowCollector<Any?>
                        val loaded: Any?
                        if (step == 1) {
                            result.throwOnFailure()
                            loaded = result.value
                        } else {
                            result.throwOnFailure()
                            val sessions = viewModel.sessionRepository
                            savedValue = collector
                            label = 1
                            loaded = callSuspending { sessions.currentSession() }
                            if (loaded === suspended) return suspended
                        }
                        // A value that is not a Session ends the body here with
                        // ClassCastException.
                        session = loaded as Session
                        val courses = viewModel.courseRepository
                        savedValue = collector
                        savedState = session
                        label = 2
                        // The session is kept in savedState so its userId is still at hand after
                        // the course lookup resumes.
                        course = callSuspending { courses.findCourse(courseId) }
                        if (course === suspended) return suspended
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A missing course ends the flow with NoSuchElementException before any progress flow
                // is combined.
                val found = course as CourseDetail? ?: throw NoSuchElementException("Course not found")
                // Progress is observed for the current session's user, and quiz results come from
                // the repository's results flow.
                val progress = viewModel.progressRepository.observeProgress(session.userId)
                val quizResults = viewModel.quizRepository.results
                // Each combined emission calls courseState with the fixed courseId and found
                // course plus the newest progress value and quiz results.
                val transform: suspend (Any?, Any?) -> Any? = { progressValue, results -> viewModel.courseState(courseId, found, progressValue, results) }
                savedValue = null
                savedState = null
                label = 3
                val flows = arrayOf<Flow<Any?>>(progress, quizResults)
                // From here on, every emission combines progress and quizResults through courseState with
                // the course found above.
                if (callSuspending { collector.emitAll(combine(flows[0], flows[1], transform as suspend (Any?, Any?) -> Any?)) } === suspended) return suspended
                return Unit
            }
            10 -> {
                // Downloads the document for the viewer and reports when it is ready.
                val viewModel = owner as PdfViewModel
                val state = viewModel.state
                val target: MutableStateFlow<Any?>
                val outcome: Any?
                when (step) {
                    // Label 2 follows onDocumentReady, so the body is done.
                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }
                    // Label 1 follows the download: the state flow comes back from savedState, and
                    // a failed download or a failing PdfDocumentHandle constructor becomes a
                    // Failure.
                    1 -> {
                        target = savedState as MutableStateFlow<Any?>
                        outcome = try {
                            result.throwOnFailure()
                            PdfDocumentHandle(result.value as File)
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                    }
                    0 -> {
                        result.throwOnFailure()
                        // Idle (loading) is published before the download starts. target is state on
                        // both the first run and the resume path.
                        state.value = UiState.Idle
                        target = state
                        val file = try {
                            val downloader = viewModel.downloader
                            val source = viewModel.source
                            savedValue = null
                            savedState = state
                            label = 1
                            // The nested task is the variant-3 PDF download, built with no
                            // completion and run through withContext on downloader.ioDispatcher.
                            callSuspending { withContext(downloader.ioDispatcher, SuspendTask(source, downloader, null) as suspend CoroutineScope.() -> Any?) }
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        // This check sits after the try because the try yields the suspension
                        // marker as its value when withContext suspends.
                        if (file === suspended) return suspended
                        outcome = if (file is Result.Failure) {
                            file
                        } else {
                            try {
                                PdfDocumentHandle(file as File)
                            } catch (e: Throwable) {
                                createFailure(e)
                            }
                        }
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On failure the screen shows the message captured in argument; the throwable
                // itself is not used for the text.
                val message = argument as String
                val uiState: Any = if (Result<Any?>(outcome).exceptionOrNull() == null) {
                    UiState.Success(outcome as PdfDocumentHandle)
                } else {
                    UiState.Error(message)
                }
                // Example: a downloaded file gives UiState.Success holding its handle; any failure
                // gives UiState.Error(message).
                target.value = uiState
                // This reads state.value rather than uiState, so onDocumentReady runs only if
                // state still holds a Success at this point.
                if (state.value !is UiState.Success<*>) return Unit
                savedValue = null
                savedState = null
                label = 2
                if (callSuspending { viewModel.onDocumentReady() } !== suspended) return Unit
                return suspended
            }
            11 -> {
                // Loads the weekly league together with the activity feed and maps both for the screen.
                val repository = argument as LeagueRepository
                val league: LeagueDto
                val feed: Any?
                when (step) {
                    2 -> {
                        // Label 2 follows the await: the league was stored in owner and the
                        // resumed value is the feed page or null.
                        league = owner as LeagueDto
                        result.throwOnFailure()
                        feed = result.value
                    }
                    0, 1 -> {
                        val feedRequest: Deferred<Any?>
                        val loaded: Any?
                        if (step == 1) {
                            // Label 1 follows fetchStandings: the Deferred comes back from
                            // savedState and the resumed value is the league.
                            feedRequest = savedState as Deferred<Any?>
                            result.throwOnFailure()
                            loaded = result.value
                        } else {
                            result.throwOnFailure()
                            // feedRequest is built from savedValue before the league call and is
                            // read through await only after the league arrives.
                            feedRequest = (savedValue as CoroutineScope).async(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                                // A failed feed gives no page; the league still shows.
                                runCatching { repository.apiRunner.safeCall { repository.api.getFeed() } }.getOrNull()
                            }
                            val runner = repository.apiRunner
                            savedValue = null
                            savedState = feedRequest
                            label = 1
                            // fetchStandings runs outside any runCatching, so a failed league call
                            // ends the body with that error, unlike the feed.
                            loaded = callSuspending { runner.safeCall { repository.api.fetchStandings() } }
                            if (loaded === suspended) return suspended
                        }
                        league = loaded as LeagueDto
                        savedValue = null
                        savedState = null
                        // The league is kept in owner because savedState and savedValue are
                        // cleared and the resume at label 2 needs it.
                        owner = league
                        label = 2
                        feed = callSuspending { feedRequest.await() }
                        if (feed === suspended) return suspended
                    }
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A null page, from a failed feed, gives an empty event list through orEmpty.
                val feedPage = feed as FeedPageDto?
                val library = LeagueInfo(league.library.id, league.library.name, league.library.city)
                // A weekStart that LocalDate.parse rejects falls back to LocalDate.now() instead
                // of failing the board.
                val weekStart = runCatching { LocalDate.parse(league.weekStart) }.getOrElse { LocalDate.now() }
                val entries = league.entries.map { LeagueMappers.toEntry(it) }
                // you and nextAbove stay null when the league has none; present entries go through
                // the same mapper as the list.
                val you = league.you?.let { LeagueMappers.toEntry(it) }
                val nextAbove = league.nextAbove?.let { LeagueMappers.toEntry(it) }
                val minutesToPass = league.minutesToPass
                val studyingNow = league.studyingNow
                // Feed items of an unknown type are skipped; an unparsable time becomes 0.
                val events = feedPage?.items.orEmpty().mapNotNull { item ->
                    val type = FeedEventType.entries.firstOrNull { it.name == item.type }
                    if (type == null) {
                        null
                    } else {
                        // occurredAt is parsed as an ISO-8601 instant and stored as epoch
                        // milliseconds.
                        val occurredAt = runCatching { Instant.parse(item.occurredAt).toEpochMilli() }.getOrDefault(0L)
                        FeedItem(item.displayName, type, item.detail, item.value, occurredAt)
                    }
                }
                val youAreAnonymous = league.youAreAnonymous
                return LeagueBoard(library, weekStart, entries, you, nextAbove, minutesToPass, studyingNow, events, youAreAnonymous)
            }
            // Variants 12 to 14 keep their bodies in the helpers below, which read label and the
            // fields themselves.
            12 -> return withCleanup(result)
            13 -> return signupFlow(result)
            14 -> return submitAnswers(result)
            else -> {
                // Registers observers for the tables, emits their changes and unregisters them when collection ends.
                val tableIds = owner as IntArray
                val tracker = savedState as CacheOwner
                // index is declared outside run so the release loop starts from 0 whatever path
                // produced the failure.
                var index = 0
                // The run block yields the throwable that ends observation. Paths that suspend or
                // hit an unknown label return from invokeSuspend directly; the others fall through
                // to the release code below.
                val failure: Throwable = run {
                    val collector: FlowCollector<Any?>
                    when (step) {
                        0 -> {
                            result.throwOnFailure()
                            collector = savedValue as FlowCollector<Any?>
                            // Counts and the needsSync mark are changed only while stateLock is
                            // held, and the unlock is in finally so a failing update cannot leave
                            // it locked.
                            val states = tracker.observedStates
                            val lock = states.stateLock
                            lock.lock()
                            val needsSync: Boolean
                            try {
                                var added = false
                                // Each table id adds one to its count in states.observerCounts, and a duplicate
                                // id counts twice. The release loop subtracts once per entry in
                                // the same array, so the counts balance. A count going from 0 to 1
                                // marks states.needsSync.
                                for (tableId in tableIds) {
                                    // Example: tableIds [3, 3] with no observers yet: the first
                                    // pass moves the count for 3 from 0 to 1 and marks needsSync,
                                    // the second moves it from 1 to 2.
                                    val count = states.observerCounts[tableId]
                                    states.observerCounts[tableId] = count + 1
                                    if (count == 0L) {
                                        states.needsSync = true
                                        added = true
                                    }
                                }
                                // A sync also runs when needsSync was already set or states.flag
                                // is on, not only when this call added a table.
                                needsSync = added || states.needsSync || states.flag
                            } finally {
                                lock.unlock()
                            }
                            if (needsSync) {
                                // The trigger sync takes two steps: label 1 fetches the database
                                // coroutine context, label 2 runs tracker.syncTriggers inside it
                                // with withContext.
                                val database = tracker.database as AppDatabase_Impl
                                savedValue = collector
                                label = 1
                                val context = callSuspending { database.getCoroutineContext(false) }
                                if (context === suspended) return suspended
                                val syncTables: suspend CoroutineScope.() -> Any? = { tracker.syncTriggers() }
                                savedValue = collector
                                label = 2
                                if (callSuspending { withContext(context as CoroutineContext, syncTables as suspend CoroutineScope.() -> Any?) } === suspended) return suspended
                            }
                        }
                        // Label 1 follows getCoroutineContext; the resumed value is the context
                        // for the sync.
                        1 -> {
                            collector = savedValue as FlowCollector<Any?>
                            result.throwOnFailure()
                            val syncTables: suspend CoroutineScope.() -> Any? = { tracker.syncTriggers() }
                            savedValue = collector
                            label = 2
                            if (callSuspending { withContext(result.value as CoroutineContext, syncTables as suspend CoroutineScope.() -> Any?) } === suspended) return suspended
                        }
                        // Label 2 follows the sync; the body goes on to collect changes.
                        2 -> {
                            collector = savedValue as FlowCollector<Any?>
                            result.throwOnFailure()
                        }
                        // Any resume at label 3 ends collection, even a normal one: it is turned
                        // into the thrown KotlinNothingValueException() so that the release loop
                        // below runs and then rethrows it.
                        3 -> {
                            try {
                                result.throwOnFailure()
                                throw KotlinNothingValueException()
                            } catch (e: Throwable) {
                                return@run e
                            }
                        }
                        else -> {
                            error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    try {
                        val changed = Ref.ObjectRef<Any?>()
                        val changes = tracker.invalidatedTableIds as SharedFlow<Any?>
                        // Changes from invalidatedTableIds are handed to SeedFlowCollector
                        // together with the changed reference, the downstream collector, the table
                        // names and the table ids.
                        val tableCollector = SeedFlowCollector(changed, collector, argument as Array<String>, owner as IntArray)
                        savedValue = null
                        // label 3 is set before collect so the resume that follows the end of
                        // collection lands in the label 3 branch.
                        label = 3
                        callSuspending { changes.collect(tableCollector) }
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // This mirrors the registration under the same lock. A count dropping from 1 to 0
                // means the last collector for that table has left, and it marks states.needsSync the same
                // way the first registration did.
                val states = tracker.observedStates
                val lock = states.stateLock
                lock.lock()
                try {
                    val length = tableIds.size
                    var removed = false
                    while (index < length) {
                        val tableId = tableIds[index]
                        // Example: a count of 1 becomes 0 and marks needsSync; a count of 2
                        // becomes 1 and only lowers the count.
                        val count = states.observerCounts[tableId]
                        states.observerCounts[tableId] = count - 1
                        if (count == 1L) {
                            states.needsSync = true
                            removed = true
                        }
                        index++
                    }
                    if (!removed && !states.needsSync) {
                        val pendingSync = states.flag
                    }
                } finally {
                    lock.unlock()
                }
                // The failure is rethrown after release, so the observer flow ends with the
                // throwable produced above.
                throw failure
            }
        }
    }

    // Runs the block in its own scope while holding the mutex.
    private fun withCleanup(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Every path after mutex.lock has succeeded calls mutex.unlock(null) exactly once: a normal
        // return, an exception from the block, and a resume at label 2, whether it succeeded or
        // failed.
        val mutex: Mutex
        val block: Function2<Any?, Any?, Any?>
        // Label 0 locks, 1 follows the lock and 2 follows the scoped block.
        when (label.toInt()) {
            2 -> {
                mutex = savedState as Mutex
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    // A failed resume still reaches mutex.unlock(null) before rethrowing.
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            1 -> {
                block = savedValue as Function2<Any?, Any?, Any?>
                mutex = savedState as Mutex
                result.throwOnFailure()
            }
            0 -> {
                result.throwOnFailure()
                // The mutex comes from owner and the block from argument; both move to savedState
                // and savedValue because the resume at label 1 reads them there.
                mutex = owner as Mutex
                block = argument as Function2<Any?, Any?, Any?>
                savedState = mutex
                savedValue = block
                label = 1
                // The lock is taken with a null owner, matching the unlock(null) calls.
                if (callSuspending { mutex.lock(null) } === suspended) return suspended
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val outcome = try {
            // The block runs inside the scope built by coroutineScope, after mutex.lock has
            // completed. The mutex is kept in savedState for the resume at label 2.
            val scoped: suspend CoroutineScope.() -> Any? = { (block as suspend (Any?) -> Any?)(this) }
            savedState = mutex
            savedValue = null
            label = 2
            callSuspending { coroutineScope(scoped as suspend CoroutineScope.() -> Any?) }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        // When coroutineScope suspends, the mutex stays locked until the resume at label 2 unlocks
        // it.
        if (outcome === suspended) return suspended
        mutex.unlock(null)
        return Unit
    }

    // Signs up and opens code verification for the new account.
    private fun signupFlow(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // This mirrors variant 6 with signUp instead of a reset request, the SIGNUP purpose and
        // the email from the request.
        val request = argument as SignupInput
        val viewModel = owner as SignupViewModel
        val formState = viewModel.state
        val step = label.toInt()
        val outcome: Any?
        when (step) {
            // Label 2 follows the navigation event; savedValue holds the success outcome, so the
            // error check below does nothing.
            2 -> {
                outcome = savedValue
                result.throwOnFailure()
            }
            0, 1 -> {
                if (step == 0) result.throwOnFailure()
                // signUp, its resume and the OtpResult cast share one try, so any failure becomes
                // the outcome instead of propagating.
                outcome = try {
                    val registered = if (step == 0) {
                        val repository = viewModel.authRepository
                        savedState = null
                        savedValue = null
                        label = 1
                        val value = callSuspending { repository.signUp(request) }
                        if (value === suspended) return suspended
                        value
                    } else {
                        result.throwOnFailure()
                        result.value
                    }
                    registered as OtpResult
                } catch (e: Throwable) {
                    createFailure(e)
                }
                if (outcome !is Result.Failure) {
                    val challenge = outcome as OtpResult
                    formState.value = SignupState()
                    val event = VerifyCodeEvent(OtpPurpose.SIGNUP, challenge.requestId, request.email, 1, false)
                    savedState = null
                    savedValue = outcome
                    label = 2
                    if (callSuspending { viewModel.events.emit(event) } === suspended) return suspended
                }
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val error = Result<Any?>(outcome).exceptionOrNull()
        if (error != null) {
            // No event is emitted on failure; the error reaches the screen only through the form
            // state from errorStateFor.
            formState.value = errorStateFor(error)
        }
        return Unit
    }

    // Asks for a password-reset code for the phone (ForgotPasswordLambda case 0).
    private suspend fun requestPasswordReset(repository: AuthRepository, phone: String): OtpResult {
        // safeCall wraps the ForgotPasswordLambda call and its cast to OtpRequestedDto, so a
        // failing request or a response of another type surfaces through safeCall.
        val requested = repository.errorMapper.safeCall {
            (ForgotPasswordLambda(repository, phone, null, 0) as suspend () -> Any?)() as com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto
        }
        // Only requestId and resendAfterSeconds are carried over into the OtpResult.
        return OtpResult(requested.requestId, requested.resendAfterSeconds)
    }

    // Submits the answers and shows the result, or stops submitting and reports the error.
    private fun submitAnswers(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        // The flow matches variant 1, but the success event uses a non-suspending emit, so this
        // helper needs one label fewer.
        val viewModel = owner as AssessmentViewModel
        val assessmentState = viewModel.state
        val step = label.toInt()
        val outcome: Any?
        when (step) {
            2 -> {
                result.throwOnFailure()
                return Unit
            }
            0, 1 -> {
                if (step == 0) result.throwOnFailure()
                outcome = try {
                    val submitted = if (step == 0) {
                        val submission = argument as AnswerSubmission
                        val repository = viewModel.repository
                        savedState = null
                        savedValue = null
                        label = 1
                        // The answers are the selectedOptions of the state at submit time.
                        val value = callSuspending { repository.submit(submission, assessmentState.value.selectedOptions) }
                        if (value === suspended) return suspended
                        value
                    } else {
                        result.throwOnFailure()
                        result.value
                    }
                    submitted as SubmissionResult
                } catch (e: Throwable) {
                    createFailure(e)
                }
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On success the graded attempt goes to the screen, and the error check below returns Unit.
        if (outcome !is Result.Failure) {
            // tryEmit does not suspend, so the success path never stops here and label 2 only
            // follows the error emit.
            viewModel.events.tryEmit(SubmissionMappers.toResultEvent(outcome as SubmissionResult))
        }
        val error = Result<Any?>(outcome).exceptionOrNull() ?: return Unit
        while (true) {
            val current = assessmentState.value
            // On failure the sheet is unlocked again, so the answers can be submitted once more.
            if (assessmentState.compareAndSet(current, current.copy(locked = false))) break
        }
        // The message is built only after the sheet is unlocked, so the sheet is usable again
        // before the error is announced.
        val message = ErrorUtils.wrap(error)
        savedState = null
        savedValue = outcome
        label = 2
        // If the error emit suspends, the resume at label 2 just checks the result and returns
        // Unit.
        if (callSuspending { viewModel.errors.emit(message) } === suspended) return suspended
        return Unit
    }

    // Runs a suspending call that resumes this lambda when it completes.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
