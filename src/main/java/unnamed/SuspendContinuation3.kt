/*
 * Runs a set of unrelated suspend bodies through one SuspendLambda subclass, keyed by caseIndex. A
 * caller builds an instance with a case and its captured value, then calls invoke. invoke casts
 * the argument for that case, asks create for a fresh instance carrying the same case, delegate
 * and argument, and starts it with invokeSuspend. Inside invokeSuspend the started flag separates
 * the first entry from a resume: the first entry makes the suspending call with this instance as
 * its continuation, and when that call completes, invokeSuspend runs again with the outcome in its
 * Result. started, receiver and delegate are the state a case carries across that gap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import android.content.Context
import android.widget.ArrayAdapter
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.InitializerApi
import androidx.room.TransactionElement
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.data.remote.dto.AttemptItemDto
import com.quabenia.educationlibrary.data.remote.dto.AttemptsPageDto
import com.quabenia.educationlibrary.data.remote.dto.CourseRefDto
import com.quabenia.educationlibrary.data.remote.dto.FeedPageDto
import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import java.time.Instant
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// A shared suspend block: caseIndex selects which body runs, receiver and delegate hold its captured values.
class SuspendContinuation3 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * False on the first entry into invokeSuspend and set to true just before a case makes its
     * suspending call. On a resume the case then skips the call and reads the call's result from
     * the input instead. A fresh instance from create always begins with it false.
     */
    @JvmField var started: Boolean = false
    /**
     * Chooses the branch in invoke, create and invokeSuspend. create copies it into the new
     * instance, except that any value outside 0 to 19 is replaced by 20, which still lands in the
     * else branches.
     */
    @JvmField val caseIndex: Byte
    /**
     * The value captured when the block was built, such as a view model, repository, flow, list or
     * function, depending on caseIndex; it does not change for the life of the instance.
     */
    @JvmField val delegate: Any?
    @JvmField var receiver: Any? = null

    /**
     * Builds a case 4 instance directly: the DataStoreCore goes into receiver, the InitDataStore
     * into delegate, and the marker argument is not read. create rebuilds case 4 through this same
     * constructor.
     */
    constructor(
        dataStore: DataStoreCore,
        params: DefaultConstructorMarker?,
        holder: InitDataStore,
        completion: Continuation<*>?
    ) : super(2, completion as Continuation<Any?>?) {
        caseIndex = 4
        receiver = dataStore
        delegate = holder
    }

    /**
     * Used where a case needs two captured values. create passes the current receiver on through
     * this constructor for cases 7, 9, 11, 13, 14 and 19, so those cases ignore the argument
     * handed to create.
     */
    constructor(
        caseIndex: Byte,
        completion: Continuation<*>?,
        receiver: Any?,
        delegate: Any?
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.delegate = delegate
    }

    /**
     * Leaves receiver null; each create branch that uses this constructor stores the invoke
     * argument into receiver right after.
     */
    constructor(
        caseIndex: Byte,
        completion: Continuation<*>?,
        delegate: Any?
    ) : super(2, completion as Continuation<Any?>?) {
        this.caseIndex = caseIndex
        this.delegate = delegate
    }

    /**
     * Entry point for the two-argument call. The first argument is cast to the type its case
     * expects, so a wrong type fails here before any body runs. A fresh instance from create is
     * then started, and its return value, possibly COROUTINE_SUSPENDED, goes back to the caller.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        // Every new run is started with a successful Unit result, since a first entry has no
        // earlier call to report.
        val unit = Unit
        when (caseIndex.toInt()) {
            1 -> {
                val producer = value as ProducerScope<Any?>
                return (create(producer, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            2 -> {
                val collector = value as FlowCollector<Any?>
                return (create(collector, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            3 -> {
                val api = value as InitializerApi<Any?>
                return (create(api, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            5 -> {
                val message = value as UpdateMessage
                return (create(message, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            13 -> {
                // The number is only type-checked here: create ignores the argument for case 13
                // and reuses this instance's receiver and delegate.
                val number = (value as Number).toInt()
                return (create(number, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            18 -> {
                val item = value as SyncItem
                return (create(item, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            // These cases all take a CoroutineScope as their argument. For cases 4, 7, 9, 11, 14
            // and 19 it is only type-checked, because create ignores it for them.
            0, 4, 6, 7, 8, 9, 10, 11, 12, 14, 15, 16, 17, 19 -> {
                val scope = value as CoroutineScope
                return (create(scope, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
            }
            else -> return (create(value, completion as Continuation<Any?>) as SuspendContinuation3).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Makes a new instance for each run instead of reusing this one, so started begins false and
     * the same block can be started again. For most cases the argument becomes the new receiver.
     * Cases 4, 7, 9, 11, 13, 14 and 19 instead carry this instance's receiver across and drop the
     * argument.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        val captured = delegate
        when (caseIndex.toInt()) {
            0 -> {
                val next = SuspendContinuation3(0.toByte(), completion, captured as AssessmentViewModel)
                next.receiver = value
                return next
            }
            1 -> {
                val next = SuspendContinuation3(1.toByte(), completion, captured as ChannelFlow<Any?>)
                next.receiver = value as Continuation<*>
                return next
            }
            2 -> {
                val next = SuspendContinuation3(2.toByte(), completion, captured as ChannelFlowOperator<Any?, Any?>)
                next.receiver = value
                return next
            }
            3 -> {
                val next = SuspendContinuation3(3.toByte(), completion, captured as List<*>)
                next.receiver = value
                return next
            }
            // Case 4 reads its DataStoreCore from this instance's receiver, so the instance that
            // is invoked must already hold it, which the dedicated constructor ensures.
            4 -> return SuspendContinuation3(receiver as DataStoreCore, null, captured as InitDataStore, completion)
            5 -> {
                val next = SuspendContinuation3(5.toByte(), completion, captured as DataStoreCore)
                next.receiver = value
                return next
            }
            6 -> {
                val next = SuspendContinuation3(6.toByte(), completion, captured as EditProfileViewModel)
                next.receiver = value
                return next
            }
            7 -> return SuspendContinuation3(
                7.toByte(),
                completion,
                receiver as Flow<Any?>,
                captured as (Any?, Any?) -> Any?
            )
            8 -> {
                val next = SuspendContinuation3(8.toByte(), completion, captured as TimerViewModel)
                next.receiver = value
                return next
            }
            9 -> return SuspendContinuation3(
                9.toByte(),
                completion,
                receiver as (Any?, Any?) -> Any?,
                captured
            )
            10 -> {
                val next = SuspendContinuation3(10.toByte(), completion, captured as PaymentViewModel)
                next.receiver = value
                return next
            }
            11 -> return SuspendContinuation3(11.toByte(), completion, receiver as LazyBinder, captured as String)
            12 -> {
                val next = SuspendContinuation3(12.toByte(), completion, captured as TransactionsViewModel)
                next.receiver = value
                return next
            }
            13 -> return SuspendContinuation3(13.toByte(), completion, receiver as AttemptsRepository, captured as String)
            14 -> return SuspendContinuation3(
                14.toByte(),
                completion,
                receiver as CourseCacheRepository,
                captured as CourseRefDto
            )
            15 -> {
                val next = SuspendContinuation3(15.toByte(), completion, captured as LeagueRepository)
                next.receiver = value
                return next
            }
            16 -> {
                val next = SuspendContinuation3(16.toByte(), completion, captured as (Continuation<Any?>) -> Any?)
                next.receiver = value
                return next
            }
            17 -> {
                val next = SuspendContinuation3(17.toByte(), completion, captured as SurveyViewModel)
                next.receiver = value
                return next
            }
            18 -> {
                val next = SuspendContinuation3(18.toByte(), completion, captured as SyncManager)
                next.receiver = value
                return next
            }
            19 -> return SuspendContinuation3(19.toByte(), completion, receiver as SyncManager, captured as SyncOwner)
            else -> {
                // Any case number not matched above is rebuilt as 20, so the FlowCollector branch
                // runs for it.
                val next = SuspendContinuation3(20.toByte(), completion, captured as FlowCollector<Any?>)
                next.receiver = value
                return next
            }
        }
    }

    /**
     * Most branches follow one pattern. On the first entry a branch checks the input, sets started
     * and makes its suspending call with this instance as the continuation, returning
     * COROUTINE_SUSPENDED if the call suspended. On a resume it rethrows a failed input or takes
     * the successful value as the call's result. The return value is the block's result, or
     * COROUTINE_SUSPENDED while it waits.
     */
    override fun invokeSuspend(input: Result<Any?>): Any? {
        // Holds the resumed value, or null for a failure; each branch still raises failures
        // through throwOnFailure.
        val result = input.getOrNull()
        when (caseIndex.toInt()) {
            // Starts an assessment attempt for the view model's course, assessment, student and
            // language, then fills the screen state from the returned session.
            0 -> {
                val viewModel = delegate as AssessmentViewModel
                val uiState = viewModel.state
                val outcome: Result<AssessmentSession>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume the repository's outcome arrives in input. throwOnFailure inside
                    // the try turns a failed call into a Result.failure, so it reaches the same
                    // error handling as a failure thrown on the first entry.
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as AssessmentSession)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    // The state is reset to a default AssessmentState before the request, so
                    // nothing from an earlier session stays in it during the call.
                    uiState.value = AssessmentState()
                    outcome = try {
                        val repository = viewModel.repository
                        val courseId = viewModel.courseId
                        val assessmentId = viewModel.assessmentId
                        val studentId = viewModel.studentId
                        // The start value is not read after this point, so receiver is cleared
                        // before the call that may suspend.
                        receiver = null
                        started = true
                        val language = viewModel.language
                        // The repository call gets this instance as its continuation. If it
                        // suspends, the branch returns now and the session comes back later
                        // through the resume path above.
                        val response = (suspend { repository.startAttempt(courseId, assessmentId, studentId, language) }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as AssessmentSession)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // On success the session is kept on the view model before the state is built from
                // it.
                outcome.onSuccess { session ->
                    viewModel.session = session
                    val assessment = session.assessment
                    // Only a TEST assessment is timed. With durationMinutes of 20, durationSeconds
                    // is 1200 and timeLeft starts at 1200 with hideFeedback true. An untimed
                    // assessment gets a null timeLeft and hideFeedback false.
                    val timed = assessment.type == AssessmentType.TEST
                    val durationSeconds = assessment.durationMinutes * 60
                    val title = assessment.title
                    val questions = session.questions
                    val remainingSeconds = if (timed) durationSeconds else null
                    uiState.value = AssessmentState(
                        title = title,
                        isLoading = false,
                        questions = questions,
                        timeLeft = remainingSeconds,
                        hideFeedback = timed
                    )
                    if (timed) {
                        val timer = viewModel.timer
                        val onTick: (Int) -> Unit = viewModel::onTick
                        val onTimeout: () -> Unit = viewModel::submit
                        val previous: Job? = timer.job
                        // Any countdown job from an earlier session is cancelled before a new one
                        // is launched, so the timer holds a single countdown job.
                        previous?.cancel(null)
                        // The countdown is given the duration in seconds, with onTick and submit
                        // as its callbacks. The job is stored on the timer so the next session can
                        // cancel it.
                        timer.job = timer.scope.launch(block = CountdownTask(durationSeconds, onTick, onTimeout, null))
                    }
                }
                // A failure keeps the fields already in the state, adds only the wrapped error
                // message and turns off loading.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    uiState.update {
                        it.copy(errorMessage = ErrorUtils.wrap(error), isLoading = false)
                    }
                }
                return Unit
            }
            // Runs the ChannelFlow's collect function with the producer scope given to invoke,
            // passing this instance as the continuation so a suspension there becomes this block's
            // suspension.
            1 -> {
                val producer = receiver as ProducerScope<Any?>
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val source = delegate as ChannelFlow<Any?>
                    receiver = null
                    started = true
                    // collectToFun is called as a two-argument function of scope and continuation.
                    // Its own result is dropped, and Unit is returned unless it suspended.
                    if ((source.collectToFun as (Any?, Any?) -> Any?).invoke(producer, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Collects the operator's flow into the collector given to invoke, returning Unit
            // unless the collection suspends.
            2 -> {
                val collector = receiver as FlowCollector<Any?>
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val source = delegate as ChannelFlowOperator<Any?, Any?>
                    receiver = null
                    started = true
                    // flowCollect is protected; in the operator's own context collect goes
                    // straight to it.
                    if ((suspend { source.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Runs the list of data migrations on the InitializerApi by building an initializer
            // from the list and invoking it with the api; Unit is returned unless that call
            // suspends.
            3 -> {
                val api = receiver as InitializerApi<Any?>
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val runner = DataMigrationInitializer.Companion
                    val migrations = delegate as List<DataMigration<Any?>>
                    receiver = null
                    started = true
                    if ((suspend { runner.getInitializer(migrations).invoke(api) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Initializes the data store inside a trace section named
            // DataStore.InitDataStore.doRun. Whatever traced returns, including
            // COROUTINE_SUSPENDED, is returned unchanged, and a resume returns the resumed value.
            4 -> {
                val dataStore = receiver as DataStoreCore
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                        return result
                    }
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                input.throwOnFailure()
                val holder = delegate as InitDataStore
                val block: suspend () -> Any? = { holder.initialize(dataStore) }
                started = true
                // started is set before traced runs because the block may suspend inside it and
                // later resume this instance.
                return Tracing.traced("DataStore.InitDataStore.doRun", null, block, this)
            }
            // Passes the update message to the data store's handler, returning Unit unless the
            // handler suspends.
            5 -> {
                val message = receiver as UpdateMessage
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val dataStore = delegate as DataStoreCore
                    receiver = null
                    started = true
                    if ((suspend { dataStore.handleUpdate(message) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Loads the user profile into the edit screen state. The state is updated once before
            // the request and once after, with either the profile or an error message.
            6 -> {
                val viewModel = delegate as EditProfileViewModel
                val uiState = viewModel.state
                val outcome: Result<UserProfile?>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as UserProfile?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    uiState.update { EditProfileState.copyOf(it, null, null, false, null, 13) }
                    outcome = try {
                        val repository = viewModel.profileRepository
                        receiver = null
                        started = true
                        val response = (suspend { repository.getProfile() }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as UserProfile?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                // A null profile is a success too, so the state is updated with null rather than
                // with an error.
                outcome.onSuccess { profile ->
                    uiState.update { EditProfileState.copyOf(it, profile, null, false, null, 14) }
                }
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    uiState.update { EditProfileState.copyOf(it, null, ErrorMessages.toMessage(error), false, null, 13) }
                }
                return Unit
            }
            // Collects the flow in receiver and hands each value to the function in delegate,
            // which is called as a suspend function of one value. The block returns Unit once the
            // collection ends without suspending.
            7 -> {
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    val flow = receiver as Flow<Any?>
                    val action = delegate as (Any?, Any?) -> Any?
                    val collector = FlowCollector<Any?> { value -> (action as suspend (Any?) -> Any?).invoke(value) }
                    started = true
                    // collect delivers values to the collector one at a time, so each value's
                    // action finishes before the next value is handled.
                    if ((suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Drives the timer while it runs. Each entry, first or resumed, checks the scope and
            // status, advances the state once through the clock, then waits 250 ms before checking
            // again.
            8 -> {
                val viewModel = delegate as TimerViewModel
                val state = viewModel.state
                val scope = receiver as CoroutineScope
                if (!started || started) {
                    input.throwOnFailure()
                    // Advance the timer every 250 ms while the scope is active and the timer is running.
                    do {
                        // A scope without a Job counts as active, so only a Job that exists and is
                        // no longer active ends the loop this way. A status other than RUNNING
                        // ends it too.
                        val job = scope.coroutineContext[Job]
                        if ((if (job != null) !job.isActive else false) ||
                            (state.value as TimerState).status != TimerStatus.RUNNING
                        ) {
                            return Unit
                        }
                        // Each pass moves the state forward once; a timer left running for one
                        // second goes through about four passes, since each pass waits 250 ms.
                        viewModel.setState(viewModel.clock.advance(state.value as TimerState))
                        // receiver is written back before the delay because a resume re-enters
                        // this branch and reads the scope from receiver again.
                        receiver = scope
                        started = true
                    } while ((suspend { delay(250L) }).startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED)
                    // Reached only when delay suspended; the resume re-enters this branch and the
                    // loop starts again with its checks.
                    return COROUTINE_SUSPENDED
                }
                Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Calls the function in receiver with delegate as its argument and this instance as
            // its continuation. The function's result, or COROUTINE_SUSPENDED, is returned as is,
            // and a resume returns the value it resumes with.
            9 -> {
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                        return result
                    }
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                input.throwOnFailure()
                val block = receiver as (Any?, Any?) -> Any?
                val argument = delegate
                started = true
                return block.invoke(argument, this)
            }
            // Loads checkout data for the view model's course and builds the payment screen state
            // from it, or moves the screen to the failed status.
            10 -> {
                val model = delegate as PaymentViewModel
                val outcome: Result<OrderResponse>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as OrderResponse)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    // A failure raised at the call or on resume is caught into a Result, so it
                    // reaches the failed status instead of escaping the block.
                    outcome = try {
                        val repository = model.paymentRepository
                        val courseId = model.courseId
                        receiver = null
                        started = true
                        val response = (suspend { repository.loadCheckout(courseId) }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as OrderResponse)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                outcome.onSuccess { response ->
                    val customer = response.customer
                    val order = response.order
                    val uiState = model.uiState
                    val config = model.config
                    // Checkout details come from the course and customer blocks of the response,
                    // with the amount also formatted through Formats for display.
                    val details = PaymentDetails(
                        order.id,
                        order.title,
                        customer.id,
                        customer.name,
                        customer.phone
                    )
                    val locale: Locale = Formats.LOCALE
                    // The amount is kept in paise and only formatted for display; the formatted
                    // string is stored in the state next to the details.
                    val formattedAmount = Formats.formatAmount(order.priceInPaise)
                    // With config.mockPayments set, canPay is true whatever the other check
                    // yields.
                    val canPay = config.mockPayments ||
                        "".startsWith("rzp_", false) && !"".contains("REPLACE_ME", false)
                    // A successful load replaces the whole state, starting at IdleStatus with the
                    // details, formatted amount and canPay.
                    uiState.value = PaymentUiState(IdleStatus, details, formattedAmount, canPay)
                }
                val error = outcome.exceptionOrNull()
                // A failed load shows the failed status with its message.
                if (error != null) {
                    val message = ErrorUtils.wrap(error)
                    model.setState(FailedStatus(message))
                }
                return Unit
            }
            // Looks up a pincode and shows its place under the pincode field, then fills the place
            // dropdown with the matching names.
            11 -> {
                val holder = receiver as LazyBinder
                val layout = holder.pincodeLayout as TextInputLayout
                // Any exception from the lookup other than cancellation ends the block with Unit
                // and leaves the field as it was. A CancellationException is rethrown, so
                // cancelling the coroutine still stops it.
                val lookupResult: Any? = try {
                    if (started) {
                        if (!started) {
                            Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        input.throwOnFailure()
                        result
                    } else {
                        input.throwOnFailure()
                        val lookup = holder.lookup as (Any?, Any?) -> Any?
                        val pincode = delegate as String
                        started = true
                        // The lookup is called with the pincode and this instance as its
                        // continuation; a suspended lookup resumes this branch with its result.
                        val response = lookup.invoke(pincode, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        response
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Unit
                }
                // A result that is not a PincodeResult fails the cast and is treated like a failed
                // lookup.
                val place: PincodeResult? = try {
                    lookupResult as PincodeResult?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return Unit
                }
                // For district X in state Y the helper text reads "X, Y"; a null result shows the
                // pincode_unknown string instead.
                val text: String = if (place != null) {
                    place.district + ", " + place.state
                } else {
                    layout.context.getString(R.string.pincode_unknown)
                }
                layout.helperText = text
                val autoComplete = holder.placeInput as MaterialAutoCompleteTextView
                val context: Context = layout.context
                // A null result gives an empty list, so the dropdown gets an adapter with no
                // options instead of keeping the earlier ones.
                val options = place?.places ?: emptyList()
                autoComplete.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, options))
                return Unit
            }
            // Loads the transactions list and stores the total paid across PAID entries. A failed
            // load leaves totalPaid unchanged, and the branch returns Unit either way.
            12 -> {
                val viewModel = delegate as TransactionsViewModel
                val outcome: Result<List<*>>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as List<*>)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    outcome = try {
                        val repository = viewModel.repository
                        receiver = null
                        started = true
                        val response = (suspend { repository.getTransactions() }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as List<*>)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                outcome.onSuccess { payments ->
                    val totalPaid = viewModel.totalPaid
                    // Only PAID transactions count. PAID amounts of 50000 and 25000 paise plus one
                    // entry with another status give a total of 75000.
                    val paid = payments.filter { (it as PaymentTransaction).status == TransactionStatus.PAID }
                    var total = 0L
                    for (payment in paid) {
                        total += (payment as PaymentTransaction).amountInPaise
                    }
                    totalPaid.value = total
                }
                return Unit
            }
            // Fetches the attempts page and converts each item into an AttemptSummary for the user
            // id held in delegate, returning the list.
            13 -> {
                val page: Any?
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input.throwOnFailure()
                    page = result
                } else {
                    input.throwOnFailure()
                    val api = (receiver as AttemptsRepository).api
                    started = true
                    page = (suspend { api.getAttempts() }).startCoroutineUninterceptedOrReturn(this)
                    if (page === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val items = (page as AttemptsPageDto).items
                val userId = delegate as String
                // The type maps to TEST only when it equals "TEST" exactly, so any other value,
                // including "test", becomes QUIZ. A timestamp that Instant.parse rejects gives 0
                // instead of failing the whole list.
                return items.map { dto: AttemptItemDto ->
                    AttemptSummary(
                        userId,
                        dto.assessmentId,
                        dto.courseId,
                        dto.assessmentTitle,
                        dto.courseTitle,
                        if (dto.type == "TEST") AssessmentType.TEST else AssessmentType.QUIZ,
                        dto.score,
                        dto.total,
                        runCatching { Instant.parse(dto.attemptedAt).toEpochMilli() }.getOrDefault(0L)
                    )
                }
            }
            // Fetches the course by the id of the course reference in delegate, passing
            // getCourse's result or COROUTINE_SUSPENDED straight through.
            14 -> {
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                        return result
                    }
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                input.throwOnFailure()
                val source = receiver as CourseCacheRepository
                val id = (delegate as CourseRefDto).id
                started = true
                // Only the course id is passed on. The result of getCourse is returned as is.
                return (suspend { source.getCourse(id) }).startCoroutineUninterceptedOrReturn(this)
            }
            // Requests the league feed through the repository's apiRunner. A failure is caught and
            // the block returns null, so callers see null both for a failed call and for a null
            // page.
            15 -> {
                val outcome: Result<FeedPageDto?>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as FeedPageDto?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    val repository = delegate as LeagueRepository
                    outcome = try {
                        val caller = repository.apiRunner
                        val request: suspend () -> FeedPageDto = { repository.api.getFeed() }
                        receiver = null
                        started = true
                        // safeCall receives the feed request as a suspend function, while this
                        // instance serves as the continuation for the outer call.
                        val response = (suspend { caller.safeCall(request) }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as FeedPageDto?)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                return outcome.getOrNull()
            }
            // Runs the block in delegate only when the scope in receiver carries a Room
            // TransactionElement; without one it throws an IllegalStateException with that
            // message.
            16 -> {
                var value: Any? = null
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                        value = result
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    input.throwOnFailure()
                    if ((receiver as CoroutineScope).coroutineContext[TransactionElement.Key] != null) {
                        val block = delegate as (Continuation<Any?>) -> Any?
                        started = true
                        // The block's result, or COROUTINE_SUSPENDED, is what the branch returns;
                        // a resume returns the resumed value.
                        value = block.invoke(this)
                    } else {
                        Intrinsics.throwIllegalState("Expected a TransactionElement in the CoroutineContext but none was found.")
                    }
                }
                return value
            }
            // Loads the survey status and turns it into a screen state: a form to fill, a thanks
            // result or an error.
            17 -> {
                val viewModel = delegate as SurveyViewModel
                val uiState = viewModel.state
                val outcome: Result<SurveyStatus>
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    outcome = try {
                        input.throwOnFailure()
                        Result.success(result as SurveyStatus)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                } else {
                    input.throwOnFailure()
                    // The state is set to SurveyIdle before the request, replacing whatever was
                    // shown.
                    uiState.value = SurveyIdle
                    outcome = try {
                        val repository = viewModel.repository
                        receiver = null
                        started = true
                        val response = (suspend { repository.loadSurveyStatus() }).startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Result.success(response as SurveyStatus)
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                }
                outcome.onSuccess { payload ->
                    val details = payload.form
                    // A payload with a form shows it with no question marked. Without a form, the
                    // survey is done and a plain thanks is shown.
                    val next = if (details != null) {
                        SurveyLoaded(details, false, emptySet())
                    } else {
                        SurveyResult(SurveyOutcome(SurveyOutcomeStatus.THANKS, null))
                    }
                    uiState.value = next
                }
                // A failure replaces the state with SurveyError holding the wrapped message.
                val error = outcome.exceptionOrNull()
                if (error != null) {
                    val message = ErrorUtils.wrap(error)
                    uiState.value = SurveyError(message)
                }
                return Unit
            }
            // Hands the item to the sync manager's process call and returns its result, or
            // COROUTINE_SUSPENDED while it runs.
            18 -> {
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                        return result
                    }
                    Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                input.throwOnFailure()
                val item = receiver as SyncItem
                val manager = delegate as SyncManager
                started = true
                return (suspend { manager.process(item) }).startCoroutineUninterceptedOrReturn(this)
            }
            // Asks the sync manager in receiver for its pending set. The set is only checked for
            // its type, and the block returns Unit.
            19 -> {
                val value: Any?
                if (started) {
                    if (!started) {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    input.throwOnFailure()
                    value = result
                } else {
                    input.throwOnFailure()
                    val manager = receiver as SyncManager
                    started = true
                    value = (suspend { manager.collectPending() }).startCoroutineUninterceptedOrReturn(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                value as Set<*>
                return Unit
            }
            else -> {
                // The value is read from receiver before receiver is cleared below, so the emit
                // still gets it.
                val value = receiver
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        input.throwOnFailure()
                    } else {
                        Intrinsics.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    input.throwOnFailure()
                    // Emits that value to the collector in delegate, returning Unit unless emit
                    // suspends.
                    val collector = delegate as FlowCollector<Any?>
                    receiver = null
                    started = true
                    if ((suspend { collector.emit(value) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
