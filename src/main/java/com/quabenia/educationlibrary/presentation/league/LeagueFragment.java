/*
 * Shows the league screen: a Hilt-aware fragment whose view binding comes from
 * LeagueBindingInflater and whose LeagueViewModel is resolved lazily through a ViewModelLazy built
 * in the constructor. On attach it wraps its context in a Hilt context wrapper and looks up its
 * component once. onGetLayoutInflater and getContext then hand that wrapper to the rest of the
 * fragment. Once the view exists, onViewCreated collects the view model's state into the podium,
 * table and feed sections and its events into a ResultHandler.
 */
package com.quabenia.educationlibrary.presentation.league;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.time.format.DateTimeFormatter;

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

import unnamed.TaggedDelegate;
import unnamed.ResultHandler;
import com.quabenia.educationlibrary.databinding.FragmentLeagueBinding;
import unnamed.FragmentProvider;
import unnamed.StoreProducer;
import unnamed.LeagueViewModel;
import unnamed.FactoryProducer;
import unnamed.LeagueBindingInflater;
import unnamed.LeagueScreenTask;
import unnamed.NavHost;
import kotlin.Pair;
import unnamed.BaseFragment;
import unnamed.LeagueEntryPoint;

public final class LeagueFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Formats the day of month without zero padding followed by the abbreviated month name, using
     * the default locale.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMM");

    /**
     * Created once by initializeComponentContext and never cleared here, so a later attach reuses
     * the same wrapper.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public LeagueFragment() {
        super(LeagueBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(this, (byte) 14);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 15);
        // NONE mode skips locking, so the owner must first be read from a single thread; nothing
        // is resolved until the view model is first requested.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LeagueViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 16);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 17);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 7);
        // The view model itself is created or fetched on the first getValue and cached by the
        // delegate after that.
        viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // On a second attach, the existing wrapper must point back to the same activity; a
        // fragment re-attached to another activity fails here instead of keeping a component tied
        // to the old one.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject only once per instance
        if (!injected) {
            // The flag is set before the component lookup, so if the lookup or the cast throws, a
            // later attach will not try again.
            injected = true;
            ((LeagueEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LeagueEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned clone get a context wrapper tied to this fragment
        // rather than the plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentLeagueBinding binding = (FragmentLeagueBinding) getBinding();
        // Relies on LeagueBindingInflater producing a FragmentLeagueBinding, otherwise the cast
        // throws; the state collector receives the podium and, as a pair, the table and feed
        // sections.
        NavHost.collectOnViewLifecycle(this, getViewModel().state, new LeagueScreenTask(this, new TaggedDelegate(binding.podium, (byte) 21), new Pair(binding.tableSection, binding.feedSection), null));
        NavHost.collectOnViewLifecycle(this, getViewModel().events, new ResultHandler((byte) 5, null, this));
    }

    public final LeagueViewModel getViewModel() {
        return (LeagueViewModel) this.viewModelDelegate.getValue();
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

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's, so the view model delegate can build injected
        // view models, keeping the superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached this returns null like the base class, unless the Hilt flag turned that
        // off; in that case the wrapper built earlier is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
