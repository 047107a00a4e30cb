/*
 * Displays the one-time-code screen for one of the purposes held by VerifyCodeViewModel, listens
 * for an SMS code through an injected reader, and validates input before starting a submission in
 * the view model's scope. On attach, the Hilt component is created once and the reader is taken
 * from it. onViewCreated needs that reader, so attach must run first. The view model's state flow
 * also acts as a guard: submitOtp ignores taps while the state reports loading, and it writes
 * either errors or the loading state back into that flow. Context wrapping, inflater cloning and
 * component creation each happen once per instance.
 */
package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quabenia.educationlibrary.R;

import java.util.Map;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AuthFlowContinuation;
import unnamed.BaseFragment;
import unnamed.ComponentImpl;
import unnamed.FlowWrapper;
import unnamed.LazyProvider;
import unnamed.LocaleHelper;
import unnamed.NavHost;
import unnamed.OtpPurpose;
import unnamed.OwnerProvider;
import unnamed.PasswordRules;
import unnamed.SignupState;
import unnamed.VerifyCodeBinding;
import unnamed.VerifyCodeBindingInflater;
import unnamed.VerifyCodeClickListener;
import unnamed.VerifyCodeStateHandler;
import unnamed.VerifyCodeViewModel;
import unnamed.ViewModelSupplier;

public final class VerifyCodeFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public final ViewModelLazy viewModel;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Filled by injectIfNecessary. onViewCreated throws UninitializedPropertyAccessException if it
     * is still null.
     */
    public LocaleHelper smsReader;

    public VerifyCodeFragment() {
        super(VerifyCodeBindingInflater.INSTANCE);
        OwnerProvider ownerProducer = new OwnerProvider(new OwnerProvider(this, (byte) 9), (byte) 10);
        // NONE mode adds no locking. The owner is computed once, on first read, and shared by the
        // store and extras producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(VerifyCodeViewModel.class);
        LazyProvider storeProducer = new LazyProvider(owner, (byte) 14);
        LazyProvider extrasProducer = new LazyProvider(owner, (byte) 15);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, owner, (byte) 17);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final VerifyCodeViewModel getViewModel() {
        // Every call goes through the lazy delegate: the first call creates or fetches the view
        // model, and later calls return that same instance.
        return (VerifyCodeViewModel) viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Rejects a reattach to a different activity once a wrapper exists. The first attach
        // passes because the wrapper is still null.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built for this fragment, so inflated views use
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        VerifyCodeBinding binding = (VerifyCodeBinding) getBinding();
        TextView headlineTextView = binding.titleView;
        TextView descriptionTextView = binding.messageView;
        OtpPurpose purpose = getViewModel().purpose;
        // Branches on the declared position of purpose. Ordinals 0, 1 and 2 each set a title and a
        // message; any other ordinal throws NoWhenBranchMatchedException.
        switch (purpose.ordinal()) {
            case 0:
                headlineTextView.setText(R.string.verify_phone_title);
                descriptionTextView.setText(getString(R.string.otp_sent_to, getViewModel().destination));
                break;
            case 1:
                headlineTextView.setText(R.string.new_device_title);
                // Example: with isNewDevice true and retryCountdown 30, the message includes the
                // destination and 30. With isNewDevice false, the reinstall text is used with the
                // destination only.
                descriptionTextView.setText(getViewModel().isNewDevice
                        ? getString(R.string.new_device_body, getViewModel().destination, Integer.valueOf(getViewModel().retryCountdown))
                        : getString(R.string.reinstall_device_body, getViewModel().destination)
                );
                // Example: isNewDevice true with retryCountdown 0 shows both views. A countdown of
                // 30, or isNewDevice false, hides them with GONE, so they take no layout space.
                boolean enableResendButton = getViewModel().isNewDevice && getViewModel().retryCountdown <= 0;
                binding.newDeviceLayout.setVisibility(enableResendButton ? View.VISIBLE : View.GONE);
                binding.submitButton.setVisibility(enableResendButton ? View.VISIBLE : View.GONE);
                break;
            case 2:
                headlineTextView.setText(R.string.reset_title);
                descriptionTextView.setText(getString(R.string.otp_sent_to, getViewModel().destination));
                // Only this branch makes resendContainer visible; the other branches leave it as
                // the layout declares it.
                binding.resendContainer.setVisibility(View.VISIBLE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        ((VerifyCodeBinding) getBinding()).resendButton.setOnClickListener(new VerifyCodeClickListener(this, (byte) 0));
        LocaleHelper reader = smsReader;
        // smsReader is a late-initialised property. Reading it before injection throws here, by
        // name, rather than failing later with a NullPointerException.
        if (reader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smsReader");
            throw null;
        }
        // The reader is started before its smsCode flow is observed below.
        reader.startListening();
        reader = smsReader;
        if (reader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smsReader");
            throw null;
        }
        // Three observations share VerifyCodeStateHandler with this fragment: the SMS code, the
        // view model state and its events each get their own handler instance.
        NavHost.observe(this, new FlowWrapper(reader.smsCode, (byte) 0), new VerifyCodeStateHandler(this, null, (byte) 0));
        ((VerifyCodeBinding) getBinding()).submitButton.setOnClickListener(new VerifyCodeClickListener(this, (byte) 1));
        NavHost.observe(this, getViewModel().state, new VerifyCodeStateHandler(this, null, (byte) 1));
        NavHost.observe(this, getViewModel().events, new VerifyCodeStateHandler(this, null, (byte) 2));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs once per instance. The flag is set before the component lookup, so a second attach does
     * not fetch another reader.
     */
    public final void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The reader comes from a provider reached through the component's singleton field.
            // The cast assumes the component is a ComponentImpl.
            smsReader = (LocaleHelper) ((ComponentImpl) generatedComponent()).singleton.provider49.get();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFallbackEnabled = false;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With the fallback flag false this
        // returns null; otherwise it returns the wrapper built at attach.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Validates the typed code and, for a reset, the password. It then either publishes the errors
     * or switches to loading and launches the submission in the view model's scope.
     */
    public final void submitOtp() {
        VerifyCodeViewModel viewModel = getViewModel();
        Editable otpText = ((VerifyCodeBinding) getBinding()).otpInput.getText();
        String otp = otpText != null ? otpText.toString() : null;
        // A null Editable becomes an empty string, which then fails the six-digit check below.
        if (otp == null) {
            otp = "";
        }

        Editable passwordText = ((VerifyCodeBinding) getBinding()).passwordInput.getText();
        String password = passwordText != null ? passwordText.toString() : null;
        if (password == null) {
            password = "";
        }
        MutableStateFlow stateFlow = viewModel.state;
        // While a submission is loading, further taps return without validating or launching, so
        // this method starts at most one request at a time.
        if (((SignupState) stateFlow.getValue()).isLoading) {
            return;
        }
        Map builder = MapsKt.createMapBuilder();
        // Accepts exactly six digits after trimming. For example, " 123456 " passes, while "12345"
        // or "12a456" add an otp error.
        Pattern codePattern = Pattern.compile("^\\d{6}$");
        String trimmedText = StringsKt.trim((CharSequence) otp).toString();
        if (!codePattern.matcher(trimmedText).matches()) {
            builder.put("otp", R.string.error_invalid_otp);
        }
        // The password rule applies only when purpose is RESET; no other purpose adds a password
        // error.
        if (viewModel.purpose == OtpPurpose.RESET && !PasswordRules.validator.validate(password)) {
            builder.put("password", R.string.password_help);
        }
        Map errors = MapsKt.build(builder);
        // Example: a five-digit code during a reset, with a password the validator rejects, gives
        // two entries, otp and password. Both are published together with loading false.
        if (!errors.isEmpty()) {
            stateFlow.setValue(new SignupState(false, errors, null));
            return;
        }

        // Setting loading before the launch closes the window in which a second tap could pass the
        // isLoading check above.
        stateFlow.setValue(new SignupState(true, MapsKt.emptyMap(), null));
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared, not when this view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(viewModel, otp, password, null, (byte) 4));
    }
}
