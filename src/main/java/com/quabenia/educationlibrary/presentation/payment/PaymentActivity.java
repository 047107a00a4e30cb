/*
 * Sets up the payment screen and passes Razorpay checkout results to PaymentViewModel. onCreate
 * first runs initOnCreate (super.onCreate plus Hilt saved-state setup), then inflates the layout
 * and binds seven required views. It wires three buttons and hands UI state to a PaymentHolder,
 * while one-shot events from the view model go to openCheckout. Success and error callbacks are
 * turned into view model calls that change the payment status. The Hilt component manager is
 * created lazily under a lock, and the saved-state holder set up in onCreate is cleared in
 * onDestroy.
 */
package com.quabenia.educationlibrary.presentation.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.quabenia.educationlibrary.R;
import com.google.android.material.button.MaterialButton;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import org.json.JSONObject;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ContextListener;
import unnamed.FocusPaymentActionHandler;
import unnamed.PaymentClickListener;
import unnamed.ViewModelLambda;
import unnamed.NavHost;
import unnamed.PaymentBinding;
import unnamed.PaymentHolder;
import unnamed.PaymentConfirmation;

public final class PaymentActivity extends ComponentActivity
        implements PaymentResultWithDataListener, GeneratedComponentManager<Object> {

    public static final int NO_ID = 0;

    /**
     * Created on first use by componentManager() under componentManagerLock; volatile so a thread
     * that skips the lock still sees a fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public PaymentBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Built in the constructor, but the PaymentViewModel is resolved only on the first
     * getViewModel call, which in onCreate comes after initOnCreate.
     */
    public final ViewModelLazy viewModelLazy;

    public PaymentActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available during creation.
        addOnContextAvailableListener(new ContextListener(this, (byte) 3));
        // ViewModelLazy takes the class, store producer, factory producer and extras producer in
        // that order, so tag 1 supplies the store, tag 0 the factory and tag 2 the creation
        // extras.
        ViewModelLambda factoryProducer = new ViewModelLambda(this, (byte) 0);
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PaymentViewModel.class),
                new ViewModelLambda(this, (byte) 1), factoryProducer, new ViewModelLambda(this, (byte) 2));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's so the view model is built with its injected
        // constructor arguments.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: it calls super.onCreate and prepares the saved-state holder before
        // anything touches the view model.
        initOnCreate(savedInstanceState);

        // Inflated without a parent so the root itself can be passed to setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_payment, null, false);
        // Tracks the view that is looked up, for the error message below
        int missingId = R.id.amount;
        TextView amount = ViewBindings.findChildViewById(root, R.id.amount);
        if (amount != null) {
            // missingId is moved on before each lookup. If amount and animation exist but
            // continue_button does not, control falls through with missingId equal to
            // R.id.continue_button.
            missingId = R.id.animation;
            LottieAnimationView animation = ViewBindings.findChildViewById(root, R.id.animation);
            if (animation != null) {
                missingId = R.id.continue_button;
                MaterialButton continueButton = ViewBindings.findChildViewById(root, R.id.continue_button);
                if (continueButton != null) {
                    missingId = R.id.course_title;
                    TextView courseTitle = ViewBindings.findChildViewById(root, R.id.course_title);
                    if (courseTitle != null) {
                        missingId = R.id.message;
                        TextView message = ViewBindings.findChildViewById(root, R.id.message);
                        if (message != null) {
                            missingId = R.id.pay_button;
                            MaterialButton payButton = ViewBindings.findChildViewById(root, R.id.pay_button);
                            if (payButton != null) {
                                missingId = R.id.simulate_button;
                                MaterialButton simulateButton = ViewBindings.findChildViewById(root, R.id.simulate_button);
                                if (simulateButton != null) {
                                    // Assumes the layout root is a LinearLayout; any other root
                                    // type throws ClassCastException here.
                                    LinearLayout layout = (LinearLayout) root;
                                    binding = new PaymentBinding(layout, amount, animation, continueButton,
                                            courseTitle, message, payButton, simulateButton);
                                    setContentView(layout);

                                    // The three listeners share one class, all take this activity,
                                    // and are told apart only by their byte tag.
                                    binding.payButton.setOnClickListener(new PaymentClickListener(this, (byte) 0));
                                    binding.simulateButton.setOnClickListener(new PaymentClickListener(this, (byte) 1));
                                    binding.continueButton.setOnClickListener(new PaymentClickListener(this, (byte) 2));

                                    PaymentHolder holder = new PaymentHolder(binding);

                                    // UI state is rendered by the holder, and one-shot events from
                                    // eventFlow go to openCheckout with the order (UpiCheckoutParams).
                                    NavHost.observe(this, getViewModel().uiStateFlow, new FocusPaymentActionHandler(holder, PaymentHolder.class, "render", "render(Lcom/quabenia/educationlibrary/presentation/payment/PaymentUiState;)V", (byte) 1));
                                    NavHost.observe(this, getViewModel().eventFlow, new FocusPaymentActionHandler(this, PaymentActivity.class, "openCheckout", "openCheckout(Lcom/quabenia/educationlibrary/domain/model/PaymentOrder;)V", (byte) 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the seven lookups returned null; the message names the resource
        // of the first view that was missing.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the saved-state handle holder set up in initOnCreate.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    // ── Payment results (called by Razorpay SDK) ───────────────────────────────

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData data) {
        // The payment id is never null. The SDK's id argument wins; if it is null,
        // data.getPaymentId() is used; if data is null or that also returns null, the id is "".
        // Order id and signature are null when data is null.
        getViewModel().onPaymentSuccess(new PaymentConfirmation(
                razorpayPaymentId != null ? razorpayPaymentId : (data != null ? data.getPaymentId() : "") != null
                    ? (razorpayPaymentId != null ? razorpayPaymentId : (data != null ? data.getPaymentId() : "")) : "",
                data != null ? data.getOrderId() : null,
                data != null ? data.getSignature() : null));
    }

    @Override
    public void onPaymentError(int code, String description, PaymentData data) {
        // Code 0 is treated as the user cancelling, which sets the Cancelled status instead of
        // reporting a failure.
        if (code == 0) {
            getViewModel().onPaymentCancelled();
        } else {
            String errorMsg;
            try {
                // Expects a JSON description. For {"error":{"description":"Card declined"}} the
                // message is "Card declined". Text that is not JSON, or that lacks those keys,
                // throws and falls back to the raw string, and a null description becomes "Unknown
                // error".
                errorMsg = new JSONObject(description != null ? description : "")
                        .getJSONObject("error").getString("description");
            } catch (Throwable ignored) {
                // Fall back to the raw description if parsing fails
                errorMsg = description != null ? description : "Unknown error";
            }
            getViewModel().onPaymentFailed(errorMsg);
        }
    }

    /**
     * Double-checked locking: the outer null check skips the lock once the manager exists, and the
     * inner check stops two threads from creating two managers.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final PaymentViewModel getViewModel() {
        return (PaymentViewModel) viewModelLazy.getValue();
    }

    /**
     * The holder is fetched only when the Application is a Hilt component manager. If the holder
     * is invalid it gets the default creation extras, and it stays set until onDestroy clears it.
     */
    public final void initOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }
}
