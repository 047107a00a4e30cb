/*
 * Shows the contact-us screen. onViewCreated fills a category dropdown from a string array, shows
 * or hides the queries title and body from the view model's showHints, wires the send button, and
 * passes the view model's stateFlow and events to NavHost collectors given this fragment. For
 * Hilt, onAttach builds a component context and runs the injection entry point once. getContext
 * and onGetLayoutInflater then hand out that wrapped context, and generatedComponent creates the
 * component manager on first use.
 */
package com.quabenia.educationlibrary.presentation.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.quabenia.educationlibrary.R;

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
import unnamed.CategoryItemClickListener;
import unnamed.ClickHandler;
import com.quabenia.educationlibrary.databinding.FragmentContactUsBinding;
import unnamed.ContactUsBindingInflater;
import unnamed.ContactUsInjector;
import unnamed.ContactUsViewModel;
import unnamed.FactoryProducer;
import unnamed.ErrorCollectLambda;
import unnamed.FragmentProvider;
import unnamed.NavHost;
import unnamed.ResultHandler;
import unnamed.StoreProducer;

/**
 * Contact us support screen.
 */
public final class ContactUsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and then reused. It is returned from getContext
     * and checked against the activity in onAttach(Activity).
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked locking in generatedComponent only ever sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Index into the contact_categories array used as the dropdown's starting text; it starts at
     * 0, the first entry, and must stay below the array length or onViewCreated throws.
     */
    public int selectedCategory;
    /**
     * Read by getContext: while this is false, a fragment whose base context is null reports null
     * instead of the cached wrapper.
     */
    public boolean contextFixDisabled = false;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the injection entry point so it runs once even when both onAttach overloads are
     * called during one attach.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public ContactUsFragment() {
        super(ContactUsBindingInflater.INFLATER);
        FragmentProvider fragmentProducer = new FragmentProvider(this, (byte) 2);
        FragmentProvider ownerProducer = new FragmentProvider(fragmentProducer, (byte) 3);
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ContactUsViewModel.class);
        StoreProducer storeProducer = new StoreProducer(owner, (byte) 2);
        StoreProducer extrasProducer = new StoreProducer(owner, (byte) 3);
        FactoryProducer factoryProducer = new FactoryProducer(this, owner, (byte) 1);
        // Nothing is built yet: the ContactUsViewModel comes from the store, factory and extras
        // producers on the first viewModel.getValue(), which happens in onViewCreated.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // The check passes on a first attach (no wrapper yet) or on a re-attach to the same
        // activity; any other activity fails with the given message, because the cached wrapper
        // still points at the old one.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Injection entry point; there is nothing to inject into this fragment.
            ((ContactUsInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // initializeComponentContext does nothing once the wrapper exists, so both overloads can
        // call it safely.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Injection entry point; there is nothing to inject into this fragment.
            ((ContactUsInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater in the component wrapper makes views this fragment inflates see the
        // Hilt context rather than the bare host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // One array feeds both the adapter and the starting text at selectedCategory; passing
        // false to setText skips the dropdown filter, and a single showHints value shows or hides
        // the title and body together.
        String[] categories = getResources().getStringArray(R.array.contact_categories);
        ((FragmentContactUsBinding) getBinding()).categoryInput.setAdapter(
                new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, categories));
        ((FragmentContactUsBinding) getBinding()).categoryInput.setText(categories[selectedCategory], false);
        ((FragmentContactUsBinding) getBinding()).categoryInput.setOnItemClickListener(
                new CategoryItemClickListener(this, (byte) 0));
        ((FragmentContactUsBinding) getBinding()).queriesBody.setVisibility(
                ((ContactUsViewModel) viewModel.getValue()).showHints ? View.VISIBLE : View.GONE);
        ((FragmentContactUsBinding) getBinding()).queriesTitle.setVisibility(
                ((ContactUsViewModel) viewModel.getValue()).showHints ? View.VISIBLE : View.GONE);
        ((FragmentContactUsBinding) getBinding()).sendButton.setOnClickListener(new ClickHandler(this, (byte) 3));
        NavHost.collectOnViewLifecycle(this, ((ContactUsViewModel) viewModel.getValue()).stateFlow,
                new ResultHandler((byte) 0, null, this));
        NavHost.collectOnViewLifecycle(this, ((ContactUsViewModel) viewModel.getValue()).events,
                new ErrorCollectLambda((byte) 0, null, this));
    }

    public final void initializeComponentContext() {
        // The wrapper and the context-fix flag are both taken from the base context on the first
        // call and reused afterwards.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked read skips the lock once the manager exists; the second check inside the
        // lock stops two threads from each creating one.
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // When the fix is enabled and the fragment has no base context, getContext returns null;
        // otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
