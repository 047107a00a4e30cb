/*
 * Implements ViewModelProvider.Factory with three strategies chosen by kind, and the type of
 * source changes with it. Kind 0 treats source as a Hilt component manager: it builds a retained
 * component around a SavedStateHandleHolder from the extras and wraps both in a ViewModelCleaner.
 * Kind 1 treats source as a ViewModelComponent.Builder: it builds a component for each call with a
 * fresh SavedStateHandle, then takes either a provider from the component's map or an assisted
 * factory run through the creation callback. Any other kind scans an Initializer array for a
 * matching model class.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolders;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.Closeable;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements ViewModelProvider.Factory {
    /**
     * Chooses the create branch and so fixes the runtime type source must have, because each
     * branch casts it without checking.
     */
    public final byte kind;
    public final Object source;

    public ViewModelFactoryProvider(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        byte kind = this.kind;
        // Stays null unless a branch assigns it, so null is what gets returned after a Logger call
        // in kind 1 and in the default branch.
        ViewModel viewModel = null;
        switch (kind) {
            case 0: {
                // SavedStateHandleHolders.create reads its saved-state inputs from extras, so
                // these must be the extras passed to this call.
                SavedStateHandleHolder savedStateHandleHolder = SavedStateHandleHolders.create(extras);
                // Gets the activity-retained builder entry point through the component manager in
                // source and takes its self field as the root ServiceLocator.
                ServiceLocator root = ((ServiceLocator) EntryPoints.get((GeneratedComponentManager) this.source, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint.class)).self;
                // Each create call gets a new RetainedComponent, and the same holder is shared
                // between it and the returned ViewModelCleaner.
                RetainedComponent scopedComponent = new RetainedComponent(root, savedStateHandleHolder);
                return new ViewModelCleaner(scopedComponent, savedStateHandleHolder);
            }
            case 1: {
                // A fresh lifecycle for each view model; it is released only through the Closeable
                // attached below.
                RetainedLifecycleImpl lifetime = new RetainedLifecycleImpl();
                ViewModelComponent.Builder componentBuilder = (ViewModelComponent.Builder) this.source;
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);
                // The builder's singleton and retained parts are reused, while the saved state is
                // new on every call.
                ViewModelComponent component = new ViewModelComponent(componentBuilder.singleton, componentBuilder.retained, savedState);
                ViewModelComponent bindings = (ViewModelComponent) EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class);
                // Throws NullPointerException here if the entry point lookup yields null.
                bindings.getClass();
                // The component's map is keyed by class name: a class is found only when its
                // runtime name is one the component provides.
                Map viewModelMap = bindings.getHiltViewModelMap();
                // Null when cls is not in the map; that case is settled below together with the
                // assisted factory.
                Provider provider = (Provider) viewModelMap.get(cls);
                CreationExtras.Key callbackKey = HiltViewModelFactory.CREATION_CALLBACK_KEY;
                // Null unless the caller put a creation callback in the extras under
                // CREATION_CALLBACK_KEY.
                Function1 callback = (Function1) extras.get(callbackKey);
                EntryPoints.get(component, HiltViewModelFactory.ViewModelFactoriesEntryPoint.class).getClass();
                Object assistedFactory = ImmutableMap.of().get(cls);
                // Without an assisted factory, a creation callback is an error, and so is a
                // missing provider; both throw.
                if (assistedFactory == null) {
                    if (callback != null) {
                        Logger.illegalState("Found creation callback but class " + cls.getName()
                                + " does not have an assisted factory specified in @HiltViewModel.");
                        return viewModel;
                    }
                    if (provider == null) {
                        Logger.illegalState("Expected the @HiltViewModel-annotated class " + cls.getName()
                                + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                        return viewModel;
                    }
                    // Each call asks the provider for an instance; whether that instance is new
                    // depends on how the provider was bound.
                    viewModel = (ViewModel) provider.get();
                } else {
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    // An assisted factory cannot be used without a callback to invoke it; this
                    // throws.
                    if (callback == null) {
                        Logger.illegalState("Found @HiltViewModel-annotated class " + cls.getName()
                                + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                        return viewModel;
                    }
                    // The callback receives the assisted factory and must return the view model
                    // itself.
                    viewModel = (ViewModel) callback.invoke(assistedFactory);
                }
                // Release the lifetime together with the view model
                Closeable closeable = lifetime::dispatchOnCleared;
                // Throws NullPointerException if the provider or the callback returned null,
                // before any closeable is attached.
                viewModel.getClass();
                // If the view model was already cleared, nothing would close this later, so
                // addCloseable closes it now; otherwise it is added under the view model's lock.
                viewModel.addCloseable(closeable);
                return viewModel;
            }
            default: {
                // Converted to a KClass so it can be compared with each initializer's modelClass.
                KClass modelClass = Reflection.getOrCreateKotlinClass(cls);
                Initializer[] initializers = (Initializer[]) this.source;
                // Scans a copy, so the array in source is only read; the first initializer whose
                // modelClass matches wins. For example, with initializers for A, B and A and a
                // request for B, i stops at 1.
                Initializer[] copy = Arrays.copyOf(initializers, initializers.length);
                int length = copy.length;
                int i = 0;
                Initializer initializer;
                while (true) {
                    if (i >= length) {
                        // Running off the end leaves initializer null, which the code below
                        // reports.
                        initializer = null;
                        break;
                    }
                    initializer = copy[i];
                    if (initializer.modelClass.equals(modelClass)) {
                        break;
                    }
                    i++;
                }
                ViewModel created;
                if (initializer != null) {
                    // The factory receives the same extras that were given to create.
                    created = (ViewModel) initializer.factory.invoke(extras);
                } else {
                    created = null;
                }
                if (created != null) {
                    viewModel = created;
                } else {
                    // Reached when no initializer matches or its factory returned null.
                    Logger.illegalArgument("No initializer set for given class " + modelClass.getQualifiedName());
                }
                return viewModel;
            }
        }
    }
}
