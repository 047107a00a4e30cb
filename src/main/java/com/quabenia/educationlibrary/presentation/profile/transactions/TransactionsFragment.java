/*
 * Shows the transactions screen. The constructor sets up a lazily created view model, and
 * onViewCreated collects that view model's transactions stream for the view's lifetime, passing
 * each emission to a result handler. The other members attach the fragment to Hilt: the first
 * attach wraps the host context in a fragment component context and does a one-time component
 * lookup, and getContext and the layout inflater both expose that wrapper. The component manager
 * is created lazily under a lock.
 */
package com.quabenia.educationlibrary.presentation.profile.transactions;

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
import unnamed.NavHost;
import unnamed.ProviderFactory;
import unnamed.ResultHandler;
import unnamed.StoreFactory;
import unnamed.TransactionsEntryPoint;
import unnamed.TransactionsLayouts;
import unnamed.TransactionsViewModel;
import unnamed.ViewModelInitializer;

public final class TransactionsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach and kept; onAttach(Activity) uses it to reject a second,
     * different activity.
     */
    public ContextWrapper injectedContext;
    /**
     * Volatile because generatedComponent reads it once before taking componentLock.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Makes the component cast in either onAttach overload happen just once per fragment instance.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public TransactionsFragment() {
        super(TransactionsLayouts.INSTANCE);
        ProviderFactory providerFactory = new ProviderFactory(this, (byte) 7);
        // The unsynchronized lazy postpones building the view model until first use; the store and
        // extras producers share it.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(providerFactory, (byte) 8));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(TransactionsViewModel.class);
        StoreFactory storeProducer = new StoreFactory(lazy, (byte) 12);
        StoreFactory extrasProducer = new StoreFactory(lazy, (byte) 13);
        ViewModelInitializer factoryProducer = new ViewModelInitializer(this, lazy, (byte) 16);
        // Nothing is created yet; the first getValue in onViewCreated asks the producers for the
        // store, factory and extras.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // The collection follows the view lifecycle, so the handler stops receiving transactions
        // when the view is destroyed.
        NavHost.collectOnViewLifecycle(this, ((TransactionsViewModel) this.viewModelDelegate.getValue()).transactions, new ResultHandler((byte) 13, null, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager exists; the second, inside the lock,
        // prevents a duplicate manager when two threads race.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.injectedContext;
        boolean sameActivity = false;
        // A null wrapper means this is the first attach; otherwise the wrapper's activity must
        // match the new activity or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check; it reuses the existing wrapper if there is one.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TransactionsEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((TransactionsEntryPoint) generatedComponent()).getClass();
        }
    }

    public final void initContextWrapper() {
        if (this.injectedContext == null) {
            // Only the first call wraps the host context and reads the Hilt flag.
            this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory from the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When detached, null is returned unless the flag disables this, in which case the cached
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.injectedContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone gives views inflated for this fragment a context bound to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
