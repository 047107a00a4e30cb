/*
 * Drives the one-time code screen. It shows which phone the code was sent to and wires verify,
 * resend, back and the keyboard action. It also starts smsReader and, through NavHost.observe,
 * collects its smsCode flow and the view model's uiState and events for this fragment. Hilt
 * supplies smsReader in inject, which runs from either onAttach overload but only once, so the
 * reader exists before onViewCreated uses it. submitCode passes the typed code to the view model
 * unless a verification is loading.
 */
package com.quabenia.educationlibrary.presentation.auth.otp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quabenia.educationlibrary.R;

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
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.AuthFlowContinuation;
import unnamed.BaseFragment;
import unnamed.EditorActionListener;
import unnamed.ComponentImpl;
import unnamed.FlowWrapper;
import unnamed.FragmentProvider;
import unnamed.LocaleHelper;
import unnamed.NavHost;
import unnamed.OtpBinding;
import unnamed.OtpClickListener;
import unnamed.OtpCoroutine;
import unnamed.OtpBindingInflater;
import unnamed.OtpUiState;
import unnamed.OtpViewModel;
import unnamed.ViewModelSupplier;

public final class OtpFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext from the attached context, then returned by every
     * later getContext call.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned in inject, so it is null until the fragment has been attached.
     */
    public LocaleHelper smsReader;
    /**
     * Read from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after super.getContext has become null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * After the first getValue, the same instance is returned from the store that the producers
     * point at.
     */
    public final ViewModelLazy viewModel;

    /**
     * The view model is not built here. ViewModelLazy resolves it on the first getValue call,
     * through a lazy created with LazyThreadSafetyMode.NONE, so it should be reached from one
     * thread only.
     */
    public OtpFragment() {
        super(OtpBindingInflater.INSTANCE);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 23);
        FragmentProvider ownerProducer = new FragmentProvider(fragmentProducer, (byte) 24);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(OtpViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(lazy, (byte) 24);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(lazy, (byte) 25);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, lazy, (byte) 11);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // An existing wrapper must belong to this same activity. A second attach to a different
        // activity fails here, since the wrapper and the injected reader would still point at the
        // first.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Both overloads build the wrapper and inject. Each step is guarded, so running it from
        // both overloads has no further effect.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt context wrapper, so views inflated through this fragment reach
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView sentText = ((OtpBinding) getBinding()).sentText;
        // This first getValue may be where the view model is created. Its phone is formatted into
        // the otp_sent_to string.
        sentText.setText(getString(R.string.otp_sent_to, ((OtpViewModel) this.viewModel.getValue()).phone));
        ((OtpBinding) getBinding()).verifyButton.setOnClickListener(new OtpClickListener(this, (byte) 0));
        ((OtpBinding) getBinding()).codeInput.setOnEditorActionListener(new EditorActionListener(this, (byte) 1));
        ((OtpBinding) getBinding()).resendButton.setOnClickListener(new OtpClickListener(this, (byte) 1));
        // The reader is started before its smsCode flow is collected on the next line.
        this.smsReader.startListening();
        NavHost.observe(this, new FlowWrapper(this.smsReader.smsCode, (byte) 0), new OtpCoroutine(this, null, (byte) 0));
        ((OtpBinding) getBinding()).backButton.setOnClickListener(new OtpClickListener(this, (byte) 2));
        // uiState and events each get their own collector, both bound to this fragment by
        // NavHost.observe.
        NavHost.observe(this, ((OtpViewModel) this.viewModel.getValue()).uiState, new OtpCoroutine(this, null, (byte) 1));
        NavHost.observe(this, ((OtpViewModel) this.viewModel.getValue()).events, new OtpCoroutine(this, null, (byte) 2));
    }

    public final void initializeComponentContext() {
        // Only the first call computes the wrapper and the fix flag; later calls from onAttach or
        // getContext reuse them.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked locking as in the activity: a single FragmentComponentManager per
        // fragment.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void inject() {
        // The flag is set before the lookup, so a second onAttach does not fetch the reader again.
        if (!injected) {
            injected = true;
            // The component is cast to ComponentImpl, and the reader is read from a provider on
            // its singleton field.
            smsReader = (LocaleHelper) ((ComponentImpl) generatedComponent()).singleton.provider49.get();
        }
    }

    public final void submitCode() {
        // A null Editable gives "", and an empty code is not rejected here, so it is still passed
        // to the view model.
        OtpViewModel otpViewModel = (OtpViewModel) viewModel.getValue();
        Editable text = ((OtpBinding) getBinding()).codeInput.getText();
        String code;
        if (text != null) {
            code = text.toString();
        } else {
            code = null;
        }
        if (code == null) {
            code = "";
        }
        // Ignore while a verification is already running.
        if (((OtpUiState) otpViewModel.uiState.getValue()).isLoading) {
            return;
        }
        // Launched in the view model's scope, so destroying this fragment's view does not cancel
        // it. The code is sent exactly as typed, untrimmed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(otpViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(otpViewModel, code, null, (byte) 2));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory, as in the activity.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While the fix is on (flag false), a detached fragment reports null like a plain
        // Fragment. Otherwise the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
