/*
 * Runs the login form. onViewCreated hides the progress bar, wires login, the password keyboard
 * action, forgot and signup, and collects the view model's state and events. submitLogin checks
 * the input locally and writes any field errors straight into the view model's state flow. Only on
 * valid input does it switch that state to loading and launch the login coroutine in the view
 * model's scope. The loading flag in the state is what blocks a second submission.
 */
package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

import com.quabenia.educationlibrary.R;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.AuthFlowContinuation;
import unnamed.BaseFragment;
import unnamed.EditorActionListener;
import unnamed.FragmentProvider;
import unnamed.LoginBinding;
import unnamed.LoginClickListener;
import unnamed.LoginCoroutine;
import unnamed.LoginEntryPoint;
import unnamed.LoginBindingInflater;
import unnamed.LoginViewModel;
import unnamed.NavHost;
import unnamed.SignupState;
import unnamed.Validators;
import unnamed.ViewModelSupplier;

public final class LoginFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the entry point cast happens at most once.
     */
    public boolean injected = false;
    /**
     * Created on the first getValue, through producers that share one lazy owner.
     */
    public final ViewModelLazy viewModel;

    public LoginFragment() {
        super(LoginBindingInflater.INSTANCE);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 17);
        FragmentProvider ownerProducer = new FragmentProvider(fragmentProducer, (byte) 18);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(lazy, (byte) 18);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(lazy, (byte) 19);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, lazy, (byte) 8);
        // The store and extras producers read the same lazy, so both come from one owner.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach to a different activity than the existing wrapper's fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast to LoginEntryPoint is the only injection step; no field receives a value.
        if (!injected) {
            injected = true;
            ((LoginEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Same guarded cast as the activity overload, without the same-activity check.
        if (!injected) {
            injected = true;
            ((LoginEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper so inflated views reach this component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void submitLogin() {
        String phone;
        String password;
        // Reading viewModel here creates it if onViewCreated has not already done so.
        LoginViewModel loginViewModel = (LoginViewModel) this.viewModel.getValue();
        Editable phoneText = ((LoginBinding) getBinding()).phoneInput.getText();
        // A null Editable or string becomes "". The phone is trimmed only further down.
        if (phoneText == null || (phone = phoneText.toString()) == null) {
            phone = "";
        }
        Editable passwordText = ((LoginBinding) getBinding()).passwordInput.getText();
        // The password is never trimmed, so a password of only spaces passes the emptiness check
        // below.
        if (passwordText == null || (password = passwordText.toString()) == null) {
            password = "";
        }
        MutableStateFlow stateFlow = loginViewModel.state;
        // Ignore while a login is already running.
        if (((SignupState) stateFlow.getValue()).isLoading) {
            return;
        }
        // Only the trimmed phone is validated and sent. For example, "  555 " becomes "555".
        String trimmedPhone = StringsKt.trim((CharSequence) phone).toString();
        // Errors for both fields are gathered before any is shown, so one submit can flag the
        // phone and the password together. Keys map to string resource ids.
        Map builder = MapsKt.createMapBuilder();
        if (!Validators.phoneValidator.isValid(StringsKt.trim((CharSequence) trimmedPhone).toString())) {
            builder.put("phone", R.string.error_invalid_phone);
        }
        // Only an empty password is rejected; its length and content are not checked here.
        if (password.length() == 0) {
            builder.put("password", R.string.error_required);
        }
        // The builder is frozen into the map that goes into the state.
        Map errors = MapsKt.build(builder);
        if (!errors.isEmpty()) {
            // With errors, the state becomes not loading, holds this map and has a null third
            // field, and nothing is launched. A failing phone plus an empty password gives a map
            // with both keys.
            stateFlow.setValue(new SignupState(false, errors, null));
            return;
        }
        // The state is replaced with a loading state without field errors before launching, which
        // clears earlier field errors.
        stateFlow.setValue(new SignupState(true, MapsKt.emptyMap(), null));
        // The coroutine gets the trimmed phone and the untrimmed password. Running in
        // viewModelScope, it is not cancelled when this view is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(loginViewModel, trimmedPhone, password, null, (byte) 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((LoginBinding) getBinding()).progressBar.setVisibility(View.GONE);
        ((LoginBinding) getBinding()).loginButton.setOnClickListener(new LoginClickListener(this, (byte) 0));
        ((LoginBinding) getBinding()).passwordInput.setOnEditorActionListener(new EditorActionListener(this, (byte) 0));
        ((LoginBinding) getBinding()).forgotButton.setOnClickListener(new LoginClickListener(this, (byte) 1));
        ((LoginBinding) getBinding()).signupButton.setOnClickListener(new LoginClickListener(this, (byte) 2));
        // The form's state and the login's events are collected for this fragment through
        // NavHost.observe.
        NavHost.observe(this, ((LoginViewModel) this.viewModel.getValue()).state, new LoginCoroutine(this, null, (byte) 0));
        // Events are collected apart from state, each bound to this fragment by NavHost.observe.
        NavHost.observe(this, ((LoginViewModel) this.viewModel.getValue()).events, new LoginCoroutine(this, null, (byte) 1));
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking yields exactly one FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // A detached fragment returns null only while the fix is on (flag false); otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
