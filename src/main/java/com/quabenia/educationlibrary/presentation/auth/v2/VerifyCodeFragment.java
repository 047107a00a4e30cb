package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quabenia.educationlibrary.R;

import java.util.regex.Pattern;

import unnamed.AuthFlowContinuation;
import unnamed.Awaiter;
import unnamed.BaseFragment;
import unnamed.BuiltinSerializers;
import unnamed.ComponentChecks;
import unnamed.ComponentImpl;
import unnamed.ComponentManager;
import unnamed.EmptySerializers;
import unnamed.FlowWrapper;
import unnamed.GeneratedComponentOwner;
import unnamed.HiltContextWrapper;
import unnamed.LazyBinder;
import unnamed.LazyProvider;
import unnamed.LazyThreadSafetyMode;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.LocaleHelper;
import unnamed.NavHost;
import unnamed.NullChecks;
import unnamed.OtpPurpose;
import unnamed.OwnerProvider;
import unnamed.PasswordRules;
import unnamed.ReflectionCompat;
import unnamed.ScreenStateFlow;
import unnamed.SignupState;
import unnamed.StringSlices;
import unnamed.ValidationErrors;
import unnamed.VerifyCodeBinding;
import unnamed.VerifyCodeBindingInflater;
import unnamed.VerifyCodeClickListener;
import unnamed.VerifyCodeFragmentComponent;
import unnamed.VerifyCodeStateHandler;
import unnamed.VerifyCodeViewModel;
import unnamed.ViewModelClass;
import unnamed.ViewModelFactory;
import unnamed.ViewModelSupplier;
import unnamed.WhenChecks;

/**
 * OTP screen with three modes selected by the view model's purpose. Text and visible controls are
 * chosen per mode before any listeners are wired.
 */
public final class VerifyCodeFragment extends BaseFragment implements GeneratedComponentOwner {
    public final LazyBinder viewModel;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Assigned by injectIfNecessary during attach. onViewCreated throws if it is still unset.
     */
    public LocaleHelper smsReader;

    public VerifyCodeFragment() {
        super(VerifyCodeBindingInflater.INSTANCE);
        OwnerProvider ownerProducer = new OwnerProvider(new OwnerProvider(this, (byte) 9), (byte) 10);
        LazyValue owner = LazyUtils.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        ViewModelClass viewModelClass = ReflectionCompat.kotlinClass(VerifyCodeViewModel.class);
        LazyProvider storeProducer = new LazyProvider(owner, (byte) 14);
        LazyProvider extrasProducer = new LazyProvider(owner, (byte) 15);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, owner, (byte) 17);
        viewModel = new LazyBinder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final VerifyCodeViewModel getViewModel() {
        return (VerifyCodeViewModel) viewModel.getValue();
    }

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        HiltContextWrapper wrapper = contextWrapper;
        ComponentChecks.check(wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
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
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        VerifyCodeBinding binding = (VerifyCodeBinding) getBinding();
        TextView headlineTextView = binding.titleView;
        TextView descriptionTextView = binding.messageView;
        OtpPurpose purpose = getViewModel().purpose;
        // Branches go by declaration order of OtpPurpose. Reordering its constants changes which
        // title and body each mode shows.
        switch (purpose.ordinal()) {
            case 0:
                headlineTextView.setText(R.string.verify_phone_title);
                descriptionTextView.setText(getString(R.string.otp_sent_to, getViewModel().destination));
                break;
            case 1:
                headlineTextView.setText(R.string.new_device_title);
                descriptionTextView.setText(getViewModel().isNewDevice
                        ? getString(R.string.new_device_body, getViewModel().destination, Integer.valueOf(getViewModel().retryCountdown))
                        : getString(R.string.reinstall_device_body, getViewModel().destination)
                );
                // The new-device controls show only for a new device whose countdown has reached
                // zero. For example, with a countdown of 30 they stay hidden.
                boolean enableResendButton = getViewModel().isNewDevice && getViewModel().retryCountdown <= 0;
                binding.newDeviceLayout.setVisibility(enableResendButton ? View.VISIBLE : View.GONE);
                binding.submitButton.setVisibility(enableResendButton ? View.VISIBLE : View.GONE);
                break;
            case 2:
                headlineTextView.setText(R.string.reset_title);
                descriptionTextView.setText(getString(R.string.otp_sent_to, getViewModel().destination));
                binding.resendContainer.setVisibility(View.VISIBLE);
                break;
            default:
                // If this call returns, the rest of the setup is skipped. No listeners or
                // observers are attached in that case.
                WhenChecks.noBranchMatched();
                return;
        }
        ((VerifyCodeBinding) getBinding()).resendButton.setOnClickListener(new VerifyCodeClickListener(this, (byte) 0));
        LocaleHelper localeHelper = smsReader;
        if (localeHelper == null) {
            NullChecks.throwUninitialized("smsReader");
            throw null;
        }
        // The reader is started before its otpStatus flow is observed below.
        localeHelper.start();
        LocaleHelper localeHelper2 = smsReader;
        if (localeHelper2 == null) {
            NullChecks.throwUninitialized("smsReader");
            throw null;
        }
        NavHost.observe(this, new FlowWrapper(localeHelper2.otpStatus, (byte) 0), new VerifyCodeStateHandler(this, null, (byte) 0));
        ((VerifyCodeBinding) getBinding()).submitButton.setOnClickListener(new VerifyCodeClickListener(this, (byte) 1));
        NavHost.observe(this, getViewModel().stateEvents, new VerifyCodeStateHandler(this, null, (byte) 1));
        NavHost.observe(this, getViewModel().navigationEvents, new VerifyCodeStateHandler(this, null, (byte) 2));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = new HiltContextWrapper(context, this);
            contextFallbackEnabled = BuiltinSerializers.isFallbackEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs once per fragment instance. The reader comes from the singleton-scoped provider, so it
     * is shared rather than created per screen.
     */
    public final void injectIfNecessary() {
        if (!injected) {
            injected = true;
            smsReader = (LocaleHelper) ((ComponentImpl) (VerifyCodeFragmentComponent) generatedComponent()).singleton.localeHelperProvider.get();
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return LazyUtils.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFallbackEnabled = false;
    public HiltContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Reads the OTP and password. Empty fields become "". It validates both and starts
     * verification only when no request is already loading.
     */
    public final void submitOtp() {
        VerifyCodeViewModel viewModel = getViewModel();
        Editable otpText = ((VerifyCodeBinding) getBinding()).otpInput.getText();
        String otp = otpText != null ? otpText.toString() : null;
        if (otp == null) {
            otp = "";
        }

        Editable passwordText = ((VerifyCodeBinding) getBinding()).passwordInput.getText();
        String password = passwordText != null ? passwordText.toString() : null;
        if (password == null) {
            password = "";
        }
        ScreenStateFlow stateFlow = viewModel.state;
        // A second tap while loading returns here, so the request cannot be launched twice.
        if (((SignupState) stateFlow.getValue()).loading) {
            return;
        }
        ValidationErrors builder = new ValidationErrors();
        // The OTP must be exactly six digits after trimming. " 123456 " passes, while "12345" and
        // "12a456" fail.
        Pattern codePattern = Pattern.compile("^\\d{6}$");
        String trimmedText = StringSlices.trim(otp).toString();
        if (!codePattern.matcher(trimmedText).matches()) {
            builder.put("otp", R.string.error_invalid_otp);
        }
        // The password is checked only for RESET. Other modes ignore the password field.
        if (viewModel.purpose == OtpPurpose.RESET && !PasswordRules.validator.validate(password)) {
            builder.put("password", R.string.password_help);
        }
        ValidationErrors errors = builder.build();
        if (!errors.isEmpty()) {
            // Publishes the field errors and stops without launching a request.
            stateFlow.updateState(null, new SignupState(errors, null, 5));
            return;
        }

        // Loading is set before the launch so any re-entry hits the loading check above. The otp
        // passed on is the untrimmed text.
        stateFlow.updateState(null, new SignupState(null, null, 6));
        EmptySerializers.launch(Awaiter.viewModelScope(viewModel), null, new AuthFlowContinuation(viewModel, otp, password, null, (byte) 4), 3);
    }
}
