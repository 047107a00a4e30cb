/*
 * Shows the notifications list: a Hilt-aware fragment that binds through
 * NotificationsBindingInflater and lazily resolves NotificationsViewModel with a ViewModelLazy
 * built in the constructor. On attach it creates its Hilt context wrapper and performs a one-time
 * component lookup, and it serves that wrapper through getContext and onGetLayoutInflater.
 * onViewCreated sets up a vertical RecyclerView with an initially empty NotificationsAdapter. It
 * then hands the view model's state, together with the fragment and that adapter, to a
 * ScreenStateBinder collector.
 */
package com.quabenia.educationlibrary.presentation.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.NotificationsBindingInflater;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsEntryPoint;
import com.quabenia.educationlibrary.databinding.FragmentNotificationsBinding;
import unnamed.NotificationsViewModel;
import unnamed.FragmentProvider;
import unnamed.StoreProducer;
import unnamed.FactoryProducer;
import unnamed.NavHost;
import unnamed.ScreenStateBinder;
import unnamed.BaseFragment;

public final class NotificationsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Resolves the NotificationsViewModel on first access and returns the same instance
     * afterwards.
     */
    public final ViewModelLazy viewModelDelegate;

    public NotificationsFragment() {
        super(NotificationsBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(this, (byte) 21);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 22);
        // Evaluated without locking, so its first read must not race across threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(NotificationsViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 22);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 23);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 10);
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails if the fragment already has a wrapper from one activity and is now being attached
        // to another.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject only once per instance
        if (!injected) {
            injected = true;
            ((NotificationsEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // onAttach(Context) reaches the Activity overload through its super call, so this flag
            // stops both from doing the lookup; it stays true even if the lookup throws.
            injected = true;
            ((NotificationsEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation for this fragment goes through a clone whose context is a Hilt wrapper bound
        // to the fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NotificationsAdapter adapter = new NotificationsAdapter();
        // Items start as an empty list before the adapter is attached below.
        adapter.items = CollectionsKt.emptyList();
        RecyclerView recyclerView = ((FragmentNotificationsBinding) getBinding()).list;
        // Throws IllegalStateException if the fragment has no context, so the overridden
        // getContext on the next line cannot hand null to the layout manager.
        requireContext();
        // Vertical and not reversed, so the first item sits at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((FragmentNotificationsBinding) getBinding()).list.setAdapter(adapter);
        // The binder receives both the fragment and the adapter; reading the delegate here creates
        // the view model on first use.
        NavHost.collectOnViewLifecycle(this, ((NotificationsViewModel) this.viewModelDelegate.getValue()).state, new ScreenStateBinder((byte) 3, null, this, adapter));
    }

    public final void initializeComponentContext() {
        // Only the first call does work; after that, the wrapper and the flag read from Hilt stay
        // fixed for the fragment's life.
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
        // Hilt's factory builds injected view models and otherwise falls back to the superclass
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Null while detached, matching the base class, unless the Hilt flag disables this; then
        // the wrapper built on an earlier attach is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
