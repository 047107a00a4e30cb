/*
 * Shows a blocked screen. The reason argument picks between the device-limit message and the admin
 * message, and the supportToken argument is handed to the support button's listener; a retry
 * listener is wired as well. Hilt support matches the other auth fragments: a one-time
 * BlockedEntryPoint cast on attach, a component manager created once under a lock, and a context
 * wrapper reused by getContext. There is no view model.
 */
package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.quabenia.educationlibrary.R;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.BaseFragment;
import unnamed.BlockedBinding;
import unnamed.BlockedEntryPoint;
import unnamed.BlockedBindingInflater;
import unnamed.ClickHandler;
import unnamed.SupportClickListener;

public final class BlockedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is cast at most once per instance.
     */
    public boolean injected = false;

    public BlockedFragment() {
        super(BlockedBindingInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A second attach must use the same activity as the existing wrapper, otherwise this check
        // throws.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The cast to BlockedEntryPoint is the only step; nothing is assigned from the component.
        if (!injected) {
            injected = true;
            ((BlockedEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Same wrapper and one-time cast as the activity overload, without the same-activity
        // check.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((BlockedEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is a Hilt wrapper, so views inflated here reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String supportToken;
        // Without arguments, requireArguments throws and no text or listener is bound.
        BaseBundle args = getArguments();
        String reason = null;
        if (args != null) {
            // A missing key yields null, which falls through to the admin message below.
            reason = args.getString("reason");
        } else {
            // requireArguments throws IllegalStateException here, so the return is never reached.
            requireArguments();
            return;
        }
        // Read again; if it is null now, the final requireArguments throws.
        args = getArguments();
        if (args != null) {
            // Example: reason "DEVICE_LIMIT" shows blocked_device_limit, while any other value or
            // null shows blocked_admin. supportToken may be null and is passed to the listener
            // unchanged.
            supportToken = args.getString("supportToken");
            ((BlockedBinding) getBinding()).messageText.setText("DEVICE_LIMIT".equals(reason) ? R.string.blocked_device_limit : R.string.blocked_admin);
            ((BlockedBinding) getBinding()).supportButton.setOnClickListener(new SupportClickListener(this, supportToken, (byte) 1));
            ((BlockedBinding) getBinding()).retryButton.setOnClickListener(new ClickHandler(this, (byte) 1));
            return;
        }
        requireArguments();
    }

    public final void initializeComponentContext() {
        // Wrapper and fix flag are computed on the first call only.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: exactly one FragmentComponentManager is created.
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
        // Hilt wraps the default factory even though this fragment has no view model field.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment only while the fix is on; otherwise it returns the
        // cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }
}
