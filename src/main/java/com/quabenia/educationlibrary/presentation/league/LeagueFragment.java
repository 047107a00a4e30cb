package com.quabenia.educationlibrary.presentation.league;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.time.format.DateTimeFormatter;

import unnamed.TaggedDelegate;
import unnamed.RequestBuilder;
import unnamed.LazySerializer;
import unnamed.ComponentManager;
import unnamed.ResultHandler;
import unnamed.FragmentComponentManager;
import unnamed.KClass;
import unnamed.LeagueBinding;
import unnamed.LazyThreadSafetyMode;
import unnamed.ViewModelFactory;
import unnamed.FragmentProvider;
import unnamed.StoreSupplier;
import unnamed.LeagueViewModel;
import unnamed.DelegateFactory;
import unnamed.LazyKt;
import unnamed.ReflectionCompat;
import unnamed.LeagueBindingInflater;
import unnamed.LeagueScreenTask;
import unnamed.NavHost;
import unnamed.FeedViewBinder;
import unnamed.BaseFragment;
import unnamed.BuiltinSerializers;
import unnamed.ComponentContextWrapper;
import unnamed.ArgumentChecks;
import unnamed.LeagueEntryPoint;

/**
 * Screen fragment whose view model comes from a lazy delegate and whose context is wrapped so that
 * lookups resolve through this fragment's component.
 */
public final class LeagueFragment extends BaseFragment implements ComponentManager {
    /**
     * The day is not zero-padded and the month is abbreviated in the default locale, so output
     * width varies by day and locale.
     */
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("d MMM");

    public ComponentContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final RequestBuilder viewModel$delegate;

    public LeagueFragment() {
        super(LeagueBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(this, (byte) 14);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 15);
        // NONE means the owner is resolved without synchronization, so the delegate must only be
        // read from a single thread.
        LazySerializer owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = ReflectionCompat.getOrCreateKotlinClass(LeagueViewModel.class);
        StoreSupplier storeProducer = new StoreSupplier(owner, (byte) 16);
        StoreSupplier extrasProducer = new StoreSupplier(owner, (byte) 17);
        DelegateFactory factoryProducer = new DelegateFactory(this, owner, (byte) 7);
        viewModel$delegate = new RequestBuilder(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // This flags the callback as handled without calling the superclass version of this
        // overload.
        mCalled = true;
        ComponentContextWrapper context = this.componentContext;
        // A second attach is accepted only for the same activity; a retained instance reattached
        // to a new activity fails this check.
        ArgumentChecks.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Inject only once per instance
        if (!injected) {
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
        // Inflation goes through the wrapper so that views created for this fragment see the
        // wrapped context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        LeagueBinding binding = (LeagueBinding) getBinding();
        // The state and the events are collected separately, and both collections stop with the
        // view lifecycle.
        NavHost.collectOnViewLifecycle(this, getViewModel().state, new LeagueScreenTask(this, new TaggedDelegate(binding.periodTabs, (byte) 21), new FeedViewBinder(binding.stateView, binding.leaderboardList, (byte) 24), null));
        NavHost.collectOnViewLifecycle(this, getViewModel().events, new ResultHandler((byte) 5, null, this));
    }

    public final LeagueViewModel getViewModel() {
        return (LeagueViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked lazy creation of the component manager
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The field is volatile, so the unlocked first read never sees a partly built manager.
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            disableGetContextFix = BuiltinSerializers.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return LazyKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // While detached this returns null, unless the flag was set when the wrapper was first
        // built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
