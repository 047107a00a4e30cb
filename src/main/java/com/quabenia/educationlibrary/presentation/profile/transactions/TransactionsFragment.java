package com.quabenia.educationlibrary.presentation.profile.transactions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import unnamed.AndroidVersion;
import unnamed.BaseFragment;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactory;
import unnamed.FlowCollectors;
import unnamed.GeneratedComponent;
import unnamed.HiltContextWrapper;
import unnamed.KotlinClassRef;
import unnamed.LazyDelegate;
import unnamed.LazyHelpers;
import unnamed.LazySerializer;
import unnamed.LazyThreadSafetyMode;
import unnamed.Preconditions;
import unnamed.ProviderFactory;
import unnamed.ReflectionCompat;
import unnamed.ResultHandler;
import unnamed.StoreFactory;
import unnamed.TransactionsEntryPoint;
import unnamed.TransactionsLayouts;
import unnamed.TransactionsViewModel;
import unnamed.ViewModelInitializer;

/**
 * Shows the transaction list from its view model. Injection and context wrapping happen once, on
 * the first attach.
 */
public final class TransactionsFragment extends BaseFragment implements GeneratedComponent {
    public HiltContextWrapper injectedContext;
    public volatile ComponentManager componentManager;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final LazyDelegate viewModelDelegate;

    public TransactionsFragment() {
        super(TransactionsLayouts.INSTANCE);
        ProviderFactory providerFactory = new ProviderFactory(this, (byte) 7);
        // NONE mode skips locking, so the view model delegate must only be read from one thread.
        LazySerializer lazy = LazyHelpers.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(providerFactory, (byte) 8));
        KotlinClassRef viewModelClass = ReflectionCompat.kotlinClass(TransactionsViewModel.class);
        StoreFactory ownerProducer = new StoreFactory(lazy, (byte) 12);
        StoreFactory factoryPromise = new StoreFactory(lazy, (byte) 13);
        ViewModelInitializer defaultCreationExtras = new ViewModelInitializer(this, lazy, (byte) 16);
        this.viewModelDelegate = new LazyDelegate(viewModelClass, ownerProducer, defaultCreationExtras, factoryPromise);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException early if the view is null. The transactions flow is
        // collected under this fragment's lifecycle.
        view.getClass();
        FlowCollectors.collectWithLifecycle(this, ((TransactionsViewModel) this.viewModelDelegate.getValue()).transactions, new ResultHandler((byte) 13, null, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field means at most one component manager is ever
        // created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.component();
    }

    @Override
    public final void onAttach(Activity activity) {
        this.mCalled = true;
        HiltContextWrapper hiltContextWrapper = this.injectedContext;
        boolean z = false;
        // Succeeds on the first attach or a re-attach to the same activity, and fails for any
        // other activity.
        if (hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity) {
            z = true;
        }
        Preconditions.check(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Guards against the injection step running again when both onAttach overloads are
        // invoked.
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
        // The wrapper is created once, so later calls keep the first context.
        if (this.injectedContext == null) {
            this.injectedContext = new HiltContextWrapper(super.getContext(), this);
            this.disableGetContext = AndroidVersion.isAttachedContext(super.getContext());
        }
    }

    @Override
    public final DefaultViewModelFactory getDefaultViewModelProviderFactory() {
        return LazyHelpers.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the attached-context flag was recorded.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.injectedContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment receive the wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
