/*
 * Runs the focus-mode screen. It wires the toolbar, the back press and three panel buttons to
 * listener objects, and it feeds FocusViewModel.uiState into a handler built around this
 * fragment's render method reference. Component plumbing sets things up on the first attach: it
 * wraps the host context and the layout inflater once, creates the component lazily under a lock,
 * and marks injection done. The ViewModel is resolved through ViewModelLazy, so nothing is created
 * until getViewModel is first read. When leaving, warnAndNavigateBack shows a warning if a session
 * is still active, and onDestroyView clears the keep-screen-on window flag.
 */
package com.quabenia.educationlibrary.presentation.focus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.quabenia.educationlibrary.R;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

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

import unnamed.BackAction;
import unnamed.BaseFragment;
import unnamed.FactoryProducer;
import unnamed.FocusPaymentActionHandler;
import unnamed.FocusBinding;
import unnamed.FocusBindingInflater;
import unnamed.FocusClickListener;
import unnamed.FocusGeneratedInjector;
import unnamed.FocusState;
import unnamed.FocusViewModel;
import unnamed.NavHost;
import unnamed.ResultCallback;
import unnamed.FragmentProvider;
import unnamed.StoreProducer;

/**
 * Tela do modo foco. Ao sair, a flag de tela ligada é removida da janela.
 */
public final class FocusFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initializeComponentContext and then reused. getContext returns it, and
     * onAttach(Activity) compares its activity with the new one.
     */
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built. When true, getContext keeps returning
     * the cached wrapper even after the host context becomes null.
     */
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run, although both onAttach overloads may fire and the fragment
     * may be attached again.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;
    /**
     * Registered in the constructor because AndroidX only accepts registerForActivityResult before
     * the fragment is created. The RequestPermission contract delivers a Boolean grant result to
     * the ResultCallback.
     */
    public final ActivityResultLauncher resultLauncher;

    public FocusFragment() {
        super(FocusBindingInflater.INSTANCE);
        FragmentProvider ownerProducer = new FragmentProvider(this, (byte) 8);
        FragmentProvider storeOwnerProducer = new FragmentProvider(ownerProducer, (byte) 9);
        // NONE mode computes the store owner without locking, so it must only be read from one
        // thread.
        Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, storeOwnerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FocusViewModel.class);
        StoreProducer storeProducer = new StoreProducer(storeOwner, (byte) 8);
        StoreProducer extrasProducer = new StoreProducer(storeOwner, (byte) 9);
        FactoryProducer factoryProducer = new FactoryProducer(this, storeOwner, (byte) 4);
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        this.resultLauncher = registerForActivityResult(contract, new ResultCallback(this, (byte) 17));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, when there is no wrapper yet, or when the wrapper still
        // leads to the same activity. Otherwise it throws with this message, because a retained
        // fragment would keep a wrapper bound to the old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FocusGeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the same-activity check.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FocusGeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onDestroyView() {
        // The activity and its window can both be null once the fragment is detached, so each is
        // checked before the flag is cleared.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here get a context wrapper tied to this fragment instead of the bare host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((FocusBinding) getBinding()).toolbar.setNavigationOnClickListener(new FocusClickListener(this, (byte) 0));

        OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        BackAction backAction = new BackAction(this, (byte) 4);
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and added again on the next onViewCreated. Passing true registers it already enabled.
        OnBackPressedDispatcherKt.addCallback(backDispatcher, lifecycleOwner, true, backAction);

        ((FocusBinding) getBinding()).panel.primaryButton.setOnClickListener(new FocusClickListener(this, (byte) 1));
        ((FocusBinding) getBinding()).panel.secondaryButton.setOnClickListener(new FocusClickListener(this, (byte) 2));
        ((FocusBinding) getBinding()).controls.doneButton.setOnClickListener(new FocusClickListener(this, (byte) 3));

        // Each FocusState emitted by uiState reaches the handler, which is built from a reference
        // to this class's render method.
        NavHost.observe(this,
                getViewModel().uiState,
                new FocusPaymentActionHandler(this, FocusFragment.class, "render",
                        "render(Lunnamed/FocusState;)V", (byte) 0));
    }

    public final FocusViewModel getViewModel() {
        return (FocusViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final Object generatedComponent() {
        // Criado de forma preguiçosa, com verificação dupla sob a trava.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    // Checked again inside the lock, because another thread may have created the
                    // manager while this one waited.
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper. Later calls leave both componentContext and
        // disableGetContextFix as they were.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void warnAndNavigateBack() {
        // Reads the current state value synchronously. The toast is only a warning; the back-stack
        // pop below always runs, whether or not the session is active.
        if (((FocusState) getViewModel().uiState.getValue()).isActive()) {
            Toast.makeText(requireContext(), R.string.focus_keeps_running, Toast.LENGTH_SHORT).show();
        }
        NavHostFragment.findNavController(this).popBackStack();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels obtained through this fragment are built by
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment whose host context is null reports null. With it
        // disabled, the cached wrapper is returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
