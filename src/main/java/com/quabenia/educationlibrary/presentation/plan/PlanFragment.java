/*
 * Shows one line from the daily_lines array, chosen by the day of the year, and hands two
 * view-model flows to collectOnViewLifecycle with continuations bound to this fragment. The view
 * model comes from a ViewModelLazy whose store, extras and factory producers share one lazily
 * resolved owner, so nothing is built until the first read in onViewCreated. Attachment builds a
 * Hilt context wrapper once and runs injection once. getContext and onGetLayoutInflater then hand
 * out that wrapper, so lookups and inflated views see the fragment's component.
 */
package com.quabenia.educationlibrary.presentation.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.time.LocalDate;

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
import unnamed.NavHost;
import unnamed.FactoryProducer;
import unnamed.FragmentProvider;
import unnamed.FragmentPlanBinding;
import unnamed.OwnerProducer;
import unnamed.PlanBindingInflater;
import unnamed.PlanFragmentInjector;
import unnamed.Plan;
import unnamed.PlanUpdateContinuation;
import unnamed.PlanViewModel;
import unnamed.StoreProducer;

/**
 * Study plan: a daily line that rotates with the date, above the plan state.
 */
public final class PlanFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public Plan uiState;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    /**
     * Passes the binding inflater to the base fragment and only prepares the view-model producers;
     * no view model store is touched here, because the fragment has no owner yet during
     * construction.
     */
    public PlanFragment() {
        super(PlanBindingInflater.INSTANCE);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 29);
        OwnerProducer ownerProducer = new OwnerProducer(fragmentProducer, (byte) 0);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be read from one thread,
        // which is the main thread for the reads in this file.
        Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PlanViewModel.class);
        StoreProducer storeProducer = new StoreProducer(lazyOwner, (byte) 0);
        StoreProducer extrasProducer = new StoreProducer(lazyOwner, (byte) 1);
        FactoryProducer factoryProducer = new FactoryProducer(this, lazyOwner, (byte) 14);
        // Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
        // producer. The extras producer is built second but goes last.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        // If a wrapper already exists from an earlier attach, its activity must be the one passed
        // now; otherwise checkState throws IllegalStateException.
        ContextWrapper context = this.componentContext;
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Fragment.onAttach(Context) also calls this overload when the host has an activity, so
        // both overloads run for one attach; the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            // injection step; the component has nothing to inject here
            ((PlanFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((PlanFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clones the inflater into a wrapper bound to this fragment, so views inflated for it
        // resolve against the fragment's component and not only the activity's.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The array must not be empty, since the modulus would throw ArithmeticException; with 7
        // lines and day 45, 45 % 7 = 3 picks the fourth line.
        String[] lines = getResources().getStringArray(com.quabenia.educationlibrary.R.array.daily_lines);
        // one line per day of the year, wrapping around
        ((FragmentPlanBinding) getBinding()).dailySutra.sutra.setText(lines[LocalDate.now().getDayOfYear() % lines.length]);
        ((FragmentPlanBinding) getBinding()).dailySutra.sutraInfo
                .setOnClickListener(new ClickHandler(this, (byte) 12));
        NavHost.collectOnViewLifecycle(this, getViewModel().progressState, new PlanUpdateContinuation(this, null, (byte) 0));
        NavHost.collectOnViewLifecycle(this, getViewModel().planState, new PlanUpdateContinuation(this, null, (byte) 1));
    }

    /**
     * ViewModelLazy caches the first instance, so every call returns the same PlanViewModel; the
     * cast holds because the lazy was built for that class.
     */
    public final PlanViewModel getViewModel() {
        return (PlanViewModel) viewModel.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check under the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Runs its body only once per fragment, when the wrapper is still null.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            // Reads super.getContext because this class's own getContext calls back into this
            // method.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt-provided view models can be created, with the
        // superclass factory as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // After detach the framework context is null; unless the flag disables this check, the
        // cached wrapper is withheld and null is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // The first call on an attached fragment creates the wrapper if attach has not done so
        // already.
        initializeComponentContext();
        return componentContext;
    }
}
