package com.quabenia.educationlibrary.presentation.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import unnamed.AndroidVersion;
import unnamed.BaseFragment;
import unnamed.ClickHandler;
import unnamed.ComponentManager;
import unnamed.DefaultViewModelFactory;
import unnamed.EditProfileEntryPoint;
import unnamed.EditProfileLayouts;
import unnamed.EditProfileViewModel;
import unnamed.FlowCollectors;
import unnamed.FragmentEditProfileBinding;
import unnamed.FragmentProvider;
import unnamed.GeneratedComponent;
import unnamed.HiltContextWrapper;
import unnamed.KotlinClassRef;
import unnamed.LazyDelegate;
import unnamed.LazyHelpers;
import unnamed.LazySerializer;
import unnamed.LazyThreadSafetyMode;
import unnamed.PasswordValidationFunction;
import unnamed.Preconditions;
import unnamed.ReflectionCompat;
import unnamed.StateCollector;
import unnamed.StoreProvider;
import unnamed.ViewModelInitializer;

/**
 * Wires the profile form to a lazily built view model. Dependency injection runs once, on
 * whichever onAttach overload fires first.
 */
public final class EditProfileFragment extends BaseFragment implements GeneratedComponent {
    public HiltContextWrapper injectedContext;
    public volatile ComponentManager componentManager;
    public boolean fromSavedState;
    public boolean disableGetContext = false;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final LazyDelegate viewModelDelegate;

    public EditProfileFragment() {
        super(EditProfileLayouts.INSTANCE);
        FragmentProvider fragmentProvider = new FragmentProvider(this, (byte) 6);
        // NONE mode skips locking, so the view model delegate must only be read from one thread,
        // normally the main thread.
        LazySerializer lazy = LazyHelpers.lazy(LazyThreadSafetyMode.NONE, new FragmentProvider(fragmentProvider, (byte) 7));
        KotlinClassRef viewModelClass = ReflectionCompat.kotlinClass(EditProfileViewModel.class);
        StoreProvider storeFactory = new StoreProvider(lazy, (byte) 6);
        StoreProvider factoryPromise = new StoreProvider(lazy, (byte) 7);
        ViewModelInitializer defaultCreationExtras = new ViewModelInitializer(this, lazy, (byte) 3);
        this.viewModelDelegate = new LazyDelegate(viewModelClass, storeFactory, defaultCreationExtras, factoryPromise);
    }

    public final EditProfileViewModel getViewModel() {
        return (EditProfileViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Throws NullPointerException early if the framework passes a null view.
        view.getClass();
        // True only when the view is being recreated from saved state, which lets restored state
        // be told apart from a fresh open.
        this.fromSavedState = bundle != null;
        ((FragmentEditProfileBinding) getBinding()).saveButton.setOnClickListener(new ClickHandler(this, (byte) 0));
        // Links the pincode, city and state fields to the view model's pincode lookup
        new LazyDelegate(getViewLifecycleOwner(), ((FragmentEditProfileBinding) getBinding()).pincodeField, ((FragmentEditProfileBinding) getBinding()).cityField, ((FragmentEditProfileBinding) getBinding()).stateField, new PasswordValidationFunction(2, getViewModel(), EditProfileViewModel.class, "lookupPincode", "lookupPincode(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 0));
        ((FragmentEditProfileBinding) getBinding()).lookupButton.setOnClickListener(new ClickHandler(this, (byte) 1));
        ((MaterialButton) ((FragmentEditProfileBinding) getBinding()).actionBar.actionButton).setOnClickListener(new ClickHandler(this, (byte) 2));
        // Both collectors are bound to this fragment's lifecycle, so collection stops while the
        // fragment is not active.
        FlowCollectors.collectWithLifecycle(this, getViewModel().addressState, new StateCollector(this, null, (byte) 0));
        FlowCollectors.collectWithLifecycle(this, getViewModel().lookupState, new StateCollector(this, null, (byte) 1));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the inner check stops two threads from each creating a manager.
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
        // Passes on the first attach, when no wrapper exists yet, or on a re-attach to the same
        // activity. Attaching to a different activity fails the check.
        if (hiltContextWrapper == null || ComponentManager.unwrap(hiltContextWrapper) == activity) {
            z = true;
        }
        Preconditions.check(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run, so this flag keeps the injection step from running
        // twice.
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
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapped context instead of the bare activity context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new HiltContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        // The first wrapper is kept for the life of the fragment, and later calls change nothing.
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
        // Returns null while detached unless the attached-context flag was set when the wrapper
        // was created.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextWrapper();
        return this.injectedContext;
    }
}
