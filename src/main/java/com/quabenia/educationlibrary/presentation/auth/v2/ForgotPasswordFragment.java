/*
 * Wires the forgot-password screen. The submit button gets a click listener, and the view model's
 * state and events are collected through NavHost.observe. The view model comes from ViewModelLazy,
 * whose producers are built in the constructor and share one lazily found owner. Hilt support
 * follows the shared pattern: a context wrapper built once, a component manager created once under
 * a lock, and a one-time ForgotPasswordEntryPoint cast from either onAttach overload.
 */
package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.ForgotPasswordBinding;
import unnamed.ForgotPasswordEntryPoint;
import unnamed.ForgotPasswordBindingInflater;
import unnamed.ForgotPasswordObserver;
import unnamed.ForgotPasswordViewModel;
import unnamed.FragmentProvider;
import unnamed.NavHost;
import unnamed.ViewModelSupplier;

public final class ForgotPasswordFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the entry point cast runs only once per instance.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    /**
     * The store and extras producers both read the same lazy owner, so the view model's store and
     * creation extras come from one place. The factory producer also gets this fragment.
     */
    public ForgotPasswordFragment() {
        super(ForgotPasswordBindingInflater.INSTANCE);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 10);
        FragmentProvider ownerProducer = new FragmentProvider(fragmentProducer, (byte) 11);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(lazy, (byte) 10);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(lazy, (byte) 11);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, lazy, (byte) 5);
        // Nothing is built yet: the first viewModel.getValue, in onViewCreated, creates or fetches
        // ForgotPasswordViewModel.
        this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Reattaching to a different activity than the existing wrapper's fails this check.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The only injection step is the cast to ForgotPasswordEntryPoint; no field is set from
        // the component.
        if (!injected) {
            injected = true;
            ((ForgotPasswordEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same wrapper and guarded cast as the activity overload, without the activity check.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((ForgotPasswordEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt wrapper, so inflated views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ForgotPasswordBinding) getBinding()).submitButton.setOnClickListener(new ClickHandler(this, (byte) 5));
        // state and events are collected separately, each tied to this fragment through
        // NavHost.observe.
        NavHost.observe(this, ((ForgotPasswordViewModel) this.viewModel.getValue()).state, new ForgotPasswordObserver(this, null, (byte) 0));
        // Both collectors use the view model resolved by the same ViewModelLazy, so they observe
        // one instance.
        NavHost.observe(this, ((ForgotPasswordViewModel) this.viewModel.getValue()).events, new ForgotPasswordObserver(this, null, (byte) 1));
    }

    public final void initializeComponentContext() {
        // Only the first call creates the wrapper and reads the fix flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking yields one FragmentComponentManager per fragment.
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
        // Hilt wraps the default factory; this is the factory the view model producers fall back
        // on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix on (flag false), a detached fragment reports null; otherwise the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
