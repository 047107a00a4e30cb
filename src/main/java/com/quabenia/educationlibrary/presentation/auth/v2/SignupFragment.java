/*
 * Displays the signup form, connects it to a SignupViewModel that is resolved lazily, and takes
 * part in Dagger Hilt's fragment component setup. The constructor only prepares the view model
 * delegate. On attach, a context wrapper is built and the component is checked. onViewCreated then
 * reads the view model, wires the two buttons and the pincode lookup, and observes the view
 * model's state and events. The component manager, the context wrapper and the injected flag are
 * each set once per instance and reused by later attaches, inflater requests and getContext calls.
 */
package com.quabenia.educationlibrary.presentation.auth.v2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import java.util.Map;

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
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import unnamed.BaseFragment;
import unnamed.LazyBinder;
import unnamed.LazyProvider;
import unnamed.NavHost;
import unnamed.OwnerProvider;
import unnamed.PasswordValidationFunction;
import unnamed.ResultHandler;
import unnamed.ScreenStateBinder;
import com.quabenia.educationlibrary.databinding.FragmentSignupBinding;
import unnamed.SignupBindingInflater;
import unnamed.SignupClickListener;
import unnamed.SignupFragmentComponent;
import unnamed.SignupViewModel;
import unnamed.ViewModelSupplier;

/**
 * Signup screen. The component is created on first use and injection runs on the first attach. The
 * view model is resolved lazily through ViewModelLazy, so building the fragment does not touch the
 * view model store.
 */
public final class SignupFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * AndroidX delegate that creates or fetches the view model on its first getValue, using the
     * store, factory and creation-extras producers built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Volatile so that the double-checked lock in generatedComponent sees a fully published
     * manager from any thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the component call, so a second onAttach through either overload skips that work.
     */
    public boolean injected = false;

    public SignupFragment() {
        super(SignupBindingInflater.INSTANCE);
        OwnerProvider ownerProducer = new OwnerProvider(new OwnerProvider(this, (byte) 5), (byte) 6);
        // NONE mode adds no locking. The owner producer runs once, on the first read, and the
        // store and extras producers below share that single owner.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SignupViewModel.class);
        LazyProvider storeProducer = new LazyProvider(owner, (byte) 10);
        LazyProvider extrasProducer = new LazyProvider(owner, (byte) 11);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, owner, (byte) 15);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onAttach(Activity activity) {
        // The superclass overload only sets the flag the fragment framework checks after onAttach.
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper left from an earlier attach must wrap the same activity, or this throws
        // IllegalStateException with the message below. On a first attach the wrapper is still
        // null and the check passes.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the cast only verifies the component type.
            ((SignupFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing is injected here; the cast only verifies the component type.
            ((SignupFragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper built for this fragment, so views inflated here
        // see that wrapper rather than the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((FragmentSignupBinding) getBinding()).loginButton.setOnClickListener(new SignupClickListener(this, (byte) 0));
        ((FragmentSignupBinding) getBinding()).continueButton.setOnClickListener(new SignupClickListener(this, (byte) 1));
        // Wires the pincode field to the view model's pincode lookup.
        new LazyBinder(
                getViewLifecycleOwner(),
                ((FragmentSignupBinding) getBinding()).pincodeLayout,
                ((FragmentSignupBinding) getBinding()).pincodeInput,
                ((FragmentSignupBinding) getBinding()).villageInput,
                new PasswordValidationFunction(2, (SignupViewModel) viewModel.getValue(), SignupViewModel.class, "lookupPincode", "lookupPincode(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, (byte) 5)
        );
        // Each key is a field name and each value is that field's input layout. The map goes to
        // the state binder, and mapOf keeps the five entries in this order.
        Map fieldMap = MapsKt.mapOf(new Pair[]{
                new Pair("name", ((FragmentSignupBinding) getBinding()).nameLayout),
                new Pair("phone", ((FragmentSignupBinding) getBinding()).phoneLayout),
                new Pair("email", ((FragmentSignupBinding) getBinding()).emailLayout),
                new Pair("password", ((FragmentSignupBinding) getBinding()).passwordLayout),
                new Pair("pincode", ((FragmentSignupBinding) getBinding()).pincodeLayout)
        });
        // Both observations use this fragment as the owner. State goes to a binder that holds the
        // field map, and events go to a result handler.
        NavHost.observe(this, ((SignupViewModel) viewModel.getValue()).state, new ScreenStateBinder((byte) 6, null, this, fieldMap));
        NavHost.observe(this, ((SignupViewModel) viewModel.getValue()).events, new ResultHandler((byte) 11, null, this));
    }

    public final void initContextWrapper() {
        // The body runs only while no wrapper exists. Later calls, including those from
        // getContext, reuse the stored wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Stores the framework flag read from the host context; getContext consults it once
            // that context is gone.
            contextFallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked null test avoids taking componentLock once the
        // manager exists, and the second test inside the lock stops two threads from both creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory in Hilt's fragment factory, which ViewModelProvider
        // uses when it is given no other factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean contextFallbackEnabled = false;
    public ContextWrapper contextWrapper;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextFallbackEnabled false
        // this returns null; with it true, the wrapper built at attach is returned.
        if (super.getContext() == null && !contextFallbackEnabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    /**
     * Returns the field's text with leading and trailing whitespace removed, or an empty string
     * when the Editable is null, so callers never get null. For example, "  Ama " becomes "Ama".
     */
    public static String trimmedText(EditText editText) {
        String value = null;
        Editable text = editText.getText();
        if (text != null) {
            value = text.toString();
        }
        if (value != null) {
            value = StringsKt.trim((CharSequence) value).toString();
        }
        return value == null ? "" : value;
    }
}
