/*
 * Collects the user's phone number. The view hides the progress indicator, wires continue and the
 * keyboard action, and collects the view model's state and events through NavHost.observe.
 * submitPhone reads the input, does nothing while state reports loading, and otherwise launches a
 * request with the number in the view model's scope. Hilt support follows a fixed shape: a context
 * wrapper built once, a component manager created once under a lock, and a one-time injection step
 * run from either onAttach overload.
 */
package com.quabenia.educationlibrary.presentation.auth.phone;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;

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
import unnamed.ClickHandler;
import unnamed.EditorActionListener;
import unnamed.FragmentProvider;
import unnamed.NavHost;
import unnamed.PhoneBinding;
import unnamed.PhoneEntryPoint;
import unnamed.PhoneFragmentCoroutine;
import unnamed.PhoneBindingInflater;
import unnamed.PhoneState;
import unnamed.PhoneViewModel;
import unnamed.ViewModelSupplier;

public final class PhoneFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and handed out by getContext afterwards.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * When true, getContext keeps returning the wrapper after the fragment has been detached.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Resolved on the first getValue call, which happens in onViewCreated at the latest.
     */
    public final ViewModelLazy viewModel;

    public PhoneFragment() {
        super(PhoneBindingInflater.INSTANCE);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 27);
        FragmentProvider ownerProducer = new FragmentProvider(fragmentProducer, (byte) 28);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PhoneViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(lazy, (byte) 28);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(lazy, (byte) 29);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, lazy, (byte) 13);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A wrapper from an earlier attach must belong to this activity; reattaching to another
        // activity fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Runs once per instance. The only step is casting the component to PhoneEntryPoint, so a
        // component of another type throws ClassCastException here, and no field is assigned.
        if (!injected) {
            injected = true;
            ((PhoneEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The other attach path without the activity check; both share the injected guard, so only
        // one of them casts the component.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PhoneEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt wrapper so inflated views can reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((PhoneBinding) getBinding()).progress.setVisibility(View.GONE);
        ((PhoneBinding) getBinding()).continueButton.setOnClickListener(new ClickHandler(this, (byte) 10));
        ((PhoneBinding) getBinding()).phoneInput.setOnEditorActionListener(new EditorActionListener(this, (byte) 2));
        // Both collectors are tied to this fragment through NavHost.observe, not started by
        // hand.
        NavHost.observe(this, ((PhoneViewModel) this.viewModel.getValue()).state, new PhoneFragmentCoroutine(this, null, (byte) 0));
        // Events are collected separately from state, so each can be handled without waiting on
        // the other.
        NavHost.observe(this, ((PhoneViewModel) this.viewModel.getValue()).events, new PhoneFragmentCoroutine(this, null, (byte) 1));
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Wrapper and flag are computed together on the first call only.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps a single FragmentComponentManager even if two threads ask
        // at once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void submitPhone() {
        // Reading viewModel here creates it if onViewCreated has not already done so.
        PhoneViewModel phoneViewModel = (PhoneViewModel) viewModel.getValue();
        Editable text = ((PhoneBinding) getBinding()).phoneInput.getText();
        String phone;
        if (text != null) {
            phone = text.toString();
        } else {
            phone = null;
        }
        // A null Editable becomes "", so the view model always receives a non-null string. No
        // trimming or validation happens in this method.
        if (phone == null) {
            phone = "";
        }
        // Ignore while a request is already running.
        if (((PhoneState) phoneViewModel.state.getValue()).isLoading) {
            return;
        }
        // Launched in viewModelScope, so leaving this view does not cancel the request. The raw
        // phone text is handed over as typed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(phoneViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(phoneViewModel, phone, null, (byte) 3));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt wraps the default factory for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While the fix is active (flag false), a detached fragment returns null; otherwise the
        // cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
