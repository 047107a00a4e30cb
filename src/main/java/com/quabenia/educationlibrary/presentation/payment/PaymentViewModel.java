/*
 * Keeps the payment screen state for one course and turns checkout steps into status changes. UI
 * state lives in a MutableStateFlow that is exposed read-only. Checkout parameters travel through
 * a buffered channel that is exposed as a flow of one-shot events. The constructor requires a
 * courseId from saved state and launches a startup coroutine. pay, onPaymentSuccess and the
 * failure and cancel callbacks either launch work in viewModelScope or replace only the status
 * through setState.
 */
package com.quabenia.educationlibrary.presentation.payment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import unnamed.PaymentUseCase;
import unnamed.ResumableTask;
import unnamed.PaymentConfirmation;
import unnamed.DispatcherProvider;
import unnamed.CancelledStatus;
import unnamed.ConfirmingStatus;
import unnamed.FailedStatus;
import unnamed.InitiatingStatus;
import unnamed.PaymentRepository;
import unnamed.PayTask;
import unnamed.PaymentConfig;
import unnamed.UpiCheckoutParams;
import unnamed.PaymentStatus;
import unnamed.SuspendContinuation3;
import unnamed.PaymentUiState;

public final class PaymentViewModel extends ViewModel {

    public final PaymentRepository paymentRepository;
    public final PaymentUseCase orderUseCase;
    public final PaymentUseCase verifyUseCase;
    public final DispatcherProvider dispatcher;

    /**
     * Read once from SavedStateHandle; construction fails before any coroutine starts if it is
     * absent.
     */
    public final String courseId;

    /**
     * Mock payments are off in this build (canPay reads it).
     */
    public final PaymentConfig config = PaymentConfig.INSTANCE;

    /**
     * Starts in Initiating status, with no details, an empty amount and no key.
     */
    public final MutableStateFlow<PaymentUiState> uiState = StateFlowKt.MutableStateFlow(
            new PaymentUiState(InitiatingStatus.INSTANCE, null, "", false));
    /**
     * Read-only view that the Activity observes, so only this class can change the state.
     */
    public final StateFlow<PaymentUiState> uiStateFlow = FlowKt.asStateFlow(uiState);

    /**
     * BUFFERED capacity with SUSPEND overflow: when the buffer is full a sender waits rather than
     * losing an event.
     */
    public final Channel<UpiCheckoutParams> events =
            ChannelKt.Channel(Channel.BUFFERED, BufferOverflow.SUSPEND, null); // one-shot events for the View
    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once and not
     * replayed to later collectors.
     */
    public final Flow<UpiCheckoutParams> eventFlow = FlowKt.receiveAsFlow(events);

    public PaymentViewModel(
            SavedStateHandle savedStateHandle,
            PaymentRepository paymentRepository,
            PaymentUseCase orderUseCase,
            PaymentUseCase verifyUseCase,
            DispatcherProvider dispatcher) {

        this.paymentRepository = paymentRepository;
        this.orderUseCase      = orderUseCase;
        this.verifyUseCase     = verifyUseCase;
        this.dispatcher        = dispatcher;

        // A missing "courseId" key throws IllegalStateException("Required value was null."). The
        // throw null after it is never reached, and a non-String value fails the cast with
        // ClassCastException.
        Object courseIdObj = savedStateHandle.get("courseId");
        if (courseIdObj == null) {
            Intrinsics.throwIllegalState("Required value was null.");
            throw null;
        }
        this.courseId = (String) courseIdObj;

        // Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendContinuation3((byte) 10, null, this));
    }

    // Update State Helper ───────────────────────────────────────────────────────

    public final void setState(PaymentStatus update) {
        // CAS retry loop. Only the status is replaced, and a concurrent change to details, amount
        // or key forces a retry rather than being overwritten.
        while (true) {
            PaymentUiState current = uiState.getValue();
            // MutableStateFlow compares by equals, so writing a status equal to the current one
            // succeeds without emitting a new value.
            if (uiState.compareAndSet(current, new PaymentUiState(
                    update, current.details, current.amount, current.hasKey))) {
                return;
            }
        }
    }

    // ── Callbacks from Activity ───────────────────────────────────────────────

    /**
     * Pay: creates the order, which the Activity then opens in Razorpay Checkout.
     */
    public final void pay() {
        // Each call launches its own PayTask coroutine in viewModelScope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayTask(this));
    }

    public final void onPaymentCancelled() {
        setState(CancelledStatus.INSTANCE);
    }

    public final void onPaymentFailed(String message) {
        setState(new FailedStatus(message));
    }

    public final void onPaymentSuccess(PaymentConfirmation result) {
        // The status moves to Confirming at once, before the launched task runs, so the UI
        // reflects the pending check straight away.
        setState(ConfirmingStatus.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask((byte) 7, null, this, result));
    }

}
