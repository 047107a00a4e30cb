/*
 * Shows the user's courses screen: a Hilt-aware fragment that binds through
 * MyCoursesBindingInflater and resolves MyCoursesViewModel lazily through a ViewModelLazy set up
 * in the constructor. Attaching builds a Hilt context wrapper once and looks up the fragment's
 * component once, and getContext and onGetLayoutInflater return or use that wrapper. When the view
 * is ready, the action button gets a ClickHandler and the view model's state is collected into a
 * ResultHandler.
 */
package com.quabenia.educationlibrary.presentation.mycourses;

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

import unnamed.ResultHandler;
import unnamed.FragmentProvider;
import unnamed.StoreProducer;
import unnamed.FactoryProducer;
import unnamed.ClickHandler;
import unnamed.NavHost;
import unnamed.MyCoursesBinding;
import unnamed.MyCoursesBindingInflater;
import unnamed.MyCoursesViewModel;
import unnamed.BaseFragment;
import unnamed.MyCoursesEntryPoint;

public final class MyCoursesFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built on first attach and kept; getContext returns it instead of the base context.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public MyCoursesFragment() {
        super(MyCoursesBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(this, (byte) 19);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 20);
        // Unsynchronized lazy owner; it is only evaluated when the view model is first needed.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MyCoursesViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 20);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 21);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 9);
        // No view model exists yet; the store, factory and extras producers are called on the
        // first getValue.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Guards against a re-attach to a different activity than the one the existing wrapper was
        // built from.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((MyCoursesEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The super call in this overload also reaches the Activity overload above, so this
            // flag keeps one attach from doing the component lookup twice.
            injected = true;
            ((MyCoursesEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a fragment-bound Hilt wrapper, so views inflated for this fragment see
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((MyCoursesBinding) getBinding()).actionButton.setOnClickListener(new ClickHandler(this, (byte) 7));
        // Reading the delegate here creates the view model if this is its first use.
        NavHost.collectOnViewLifecycle(this, ((MyCoursesViewModel) this.viewModelDelegate.getValue()).state, new ResultHandler((byte) 8, null, this));
    }

    public final void initializeComponentContext() {
        // The body runs only once per instance; detaching does not reset componentContext, so the
        // same wrapper survives a re-attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless Hilt's flag disables that check; in that case the
        // earlier wrapper is handed out without a host context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
