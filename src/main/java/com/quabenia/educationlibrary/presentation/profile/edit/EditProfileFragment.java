/*
 * Hosts the profile edit screen. The constructor sets up a lazily created view model.
 * onViewCreated wires the save, lookup and action-bar buttons and the pincode, city and state
 * fields to that view model, then collects its state and events for the view's lifetime. The
 * remaining members connect the fragment to Hilt: the first attach wraps the host context in a
 * fragment component context and does a one-time component lookup, and getContext and the layout
 * inflater expose that wrapper. The component manager is created lazily under a lock and is shared
 * by both onAttach overloads.
 */
package com.quabenia.educationlibrary.presentation.profile.edit;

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
import unnamed.FactoryProducer;
import unnamed.EditProfileClickHandler;
import unnamed.EditProfileEntryPoint;
import unnamed.EditProfileLayouts;
import unnamed.EditProfileViewModel;
import unnamed.FragmentEditProfileBinding;
import unnamed.FragmentProvider;
import unnamed.LazyDelegate;
import unnamed.PasswordValidationFunction;
import unnamed.EditProfileStateCollector;
import unnamed.NavHost;
import unnamed.StoreProducer;

public final class EditProfileFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Set once by initContextWrapper on the first attach and reused afterwards; onAttach(Activity)
     * checks its activity against any later one.
     */
    public ContextWrapper injectedContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager that another
     * thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * True when onViewCreated received a saved-instance bundle, meaning the view is being
     * recreated rather than shown fresh.
     */
    public boolean fromSavedState;
    /**
     * Holds the Hilt flag read in initContextWrapper; when true, getContext keeps returning the
     * wrapper after the host context is gone.
     */
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component lookup runs only on the first attach.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public EditProfileFragment() {
        super(EditProfileLayouts.INSTANCE);
        FragmentProvider fragmentProvider = new FragmentProvider(this, (byte) 6);
        // LazyThreadSafetyMode.NONE defers creation to the first getValue without locking, so the
        // view model should only be reached from the main thread. The same lazy feeds the store
        // and extras producers below.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(fragmentProvider, (byte) 7));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditProfileViewModel.class);
        StoreProducer storeProducer = new StoreProducer(lazy, (byte) 6);
        StoreProducer extrasProducer = new StoreProducer(lazy, (byte) 7);
        FactoryProducer factoryProducer = new FactoryProducer(this, lazy, (byte) 3);
        // ViewModelLazy resolves the store, factory and creation extras on the first getViewModel
        // call, so the fragment must be attached by then.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final EditProfileViewModel getViewModel() {
        return (EditProfileViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Dereferences view so that a null argument fails here with a NullPointerException.
        view.getClass();
        this.fromSavedState = bundle != null;
        ((FragmentEditProfileBinding) getBinding()).saveButton.setOnClickListener(new EditProfileClickHandler(this, (byte) 0));
        // Links the pincode, city and state fields to the view model's pincode lookup
        new LazyDelegate(getViewLifecycleOwner(), ((FragmentEditProfileBinding) getBinding()).pincodeField, ((FragmentEditProfileBinding) getBinding()).cityField, ((FragmentEditProfileBinding) getBinding()).stateField, new PasswordValidationFunction(2, getViewModel(), EditProfileViewModel.class, "lookupPincode", "lookupPincode(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0));
        ((FragmentEditProfileBinding) getBinding()).lookupButton.setOnClickListener(new EditProfileClickHandler(this, (byte) 1));
        ((FragmentEditProfileBinding) getBinding()).actionBar.actionButton.setOnClickListener(new EditProfileClickHandler(this, (byte) 2));
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with a new view; state and events each get their own collector.
        NavHost.collectOnViewLifecycle(this, getViewModel().state, new EditProfileStateCollector(this, null, (byte) 0));
        NavHost.collectOnViewLifecycle(this, getViewModel().events, new EditProfileStateCollector(this, null, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check skips the monitor once the manager exists,
        // and the second check inside the lock stops two threads from each creating one.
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
        // On the first attach there is no wrapper yet, so the check passes. On a later attach it
        // passes only if the existing wrapper's activity is the one now passed in.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Runs after the check, so the wrapper that was compared is the one from the earlier
        // attach and not one just built for this activity.
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditProfileEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((EditProfileEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper bound to this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Builds the wrapper only once; later calls, including every getContext, keep the first
        // wrapper and flag.
        if (this.injectedContext == null) {
            this.injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null and null is returned, unless the Hilt flag
        // disabled this fix; in that case the wrapper from the last attach is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.injectedContext;
    }
}
