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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import java.io.Closeable;
import java.util.Arrays;

import javax.inject.Provider;

/**
 * Builds view models in one of three ways picked by kind; source holds a different type for each
 * kind.
 */
public final class ViewModelFactoryProvider implements ViewModelProvider.Factory {
    public final byte kind;
    public final Object source;

    public ViewModelFactoryProvider(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras extras) {
        byte kind = this.kind;
        ViewModel viewModel = null;
        switch (kind) {
            // Kind 0: the model is built from a new scoped component over the entry point's root,
            // with the extras wrapped.
            case 0: {
                ExtrasWrapper extrasWrapper = new ExtrasWrapper(extras);
                ServiceLocator root = ((ServiceLocator) (ComponentAccess) EntryPoints.get((ComponentHolder) this.source, ComponentAccess.class)).root;
                ScopedComponent scopedComponent = new ScopedComponent(root);
                return new ComponentViewModel(scopedComponent, extrasWrapper);
            }
            case 1: {
                RetainedLifecycleImpl lifetime = new RetainedLifecycleImpl();
                CryptoInfoHolder holder = (CryptoInfoHolder) this.source;
                SavedStateHandle savedState = SavedStateHandleSupport.createSavedStateHandle(extras);
                ViewModelComponent component = new ViewModelComponent((ServiceLocator) holder.first, (ScopedComponent) holder.second, savedState);
                ViewModelComponent bindings = (ViewModelComponent) (ViewModelBindings) EntryPoints.get(component, ViewModelBindings.class);
                bindings.getClass();
                // 27 is the number of entries put below; adding or removing a binding means
                // changing both.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(27);
                builder.put("e2", bindings.e2Provider);
                builder.put("zb", bindings.zbProvider);
                builder.put("hy", bindings.hyProvider);
                builder.put("l10", bindings.l10Provider);
                builder.put("wh0", bindings.wh0Provider);
                builder.put("sr0", bindings.sr0Provider);
                builder.put("rs0", bindings.rs0Provider);
                builder.put("b41", bindings.b41Provider);
                builder.put("c51", bindings.c51Provider);
                builder.put("lf1", bindings.lf1Provider);
                builder.put("tf1", bindings.tf1Provider);
                builder.put("mk1", bindings.mk1Provider);
                builder.put("ew1", bindings.ew1Provider);
                builder.put("f12", bindings.f12Provider);
                builder.put("n42", bindings.n42Provider);
                builder.put("com.quabenia.educationlibrary.presentation.payment.PaymentViewModel", bindings.paymentViewModelProvider);
                builder.put("n72", bindings.n72Provider);
                builder.put("a82", bindings.a82Provider);
                builder.put("i92", bindings.i92Provider);
                builder.put("id2", bindings.id2Provider);
                builder.put("vd2", bindings.vd2Provider);
                builder.put("cx2", bindings.cx2Provider);
                builder.put("e03", bindings.e03Provider);
                builder.put("y53", bindings.y53Provider);
                builder.put("wa3", bindings.wa3Provider);
                builder.put("tg3", bindings.tg3Provider);
                builder.put("vh3", bindings.vh3Provider);
                // Lookup uses cls.getName(), so a class is found only when its runtime name equals
                // one of the keys above.
                Provider provider = (Provider) builder.buildOrThrow().get(cls.getName());
                CreationExtras.Key callbackKey = HiltViewModelFactory.CREATION_CALLBACK_KEY;
                // The creation callback is optional in the extras and may be null.
                Function1 callback = (Function1) extras.get(callbackKey);
                ((ViewModelBindings) EntryPoints.get(component, ViewModelBindings.class)).getClass();
                // Whether an assisted factory exists for cls decides which of the two creation
                // paths runs.
                Object assistedFactory = ImmutableMap.of().get(cls);
                // Without an assisted factory, a creation callback is an error, and so is a
                // missing provider; both only log and return null.
                if (assistedFactory == null) {
                    if (callback != null) {
                        Logger.error(cls.getName(), " does not have an assisted factory specified in @HiltViewModel.",
                                "Found creation callback but class ");
                        return viewModel;
                    }
                    if (provider == null) {
                        Logger.error(cls.getName(),
                                " to be available in the multi-binding of @HiltViewModelMap but none was found.",
                                "Expected the @HiltViewModel-annotated class ");
                        return viewModel;
                    }
                    viewModel = (ViewModel) provider.get();
                } else {
                    // A class in both maps is a binding conflict and throws instead of logging.
                    if (provider != null) {
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName()
                                + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    // An assisted factory cannot be used without a callback to invoke it; this
                    // logs and returns null.
                    if (callback == null) {
                        Logger.error(cls.getName(),
                                " using @AssistedInject but no creation callback was provided in CreationExtras.",
                                "Found @HiltViewModel-annotated class ");
                        return viewModel;
                    }
                    viewModel = (ViewModel) callback.invoke(assistedFactory);
                }
                // Release the lifetime together with the view model
                Closeable closeable = lifetime::dispatchOnCleared;
                viewModel.getClass();
                // If the view model was already cleared, nothing would close this later, so
                // addCloseable closes it now; otherwise it is added under the view model's lock.
                viewModel.addCloseable(closeable);
                return viewModel;
            }
            // source is an array of initializers; the first whose modelClass equals the requested
            // class is used.
            default: {
                KClass modelClass = Reflection.getOrCreateKotlinClass(cls);
                Initializer[] initializers = (Initializer[]) this.source;
                Initializer[] copy = Arrays.copyOf(initializers, initializers.length);
                int length = copy.length;
                int i = 0;
                Initializer initializer;
                while (true) {
                    if (i >= length) {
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
                    created = (ViewModel) initializer.factory.invoke(extras);
                } else {
                    created = null;
                }
                if (created != null) {
                    viewModel = created;
                } else {
                    // Reached when no initializer matches or its factory returned null; the method
                    // then returns null.
                    Logger.error(HashCombiner.concat("No initializer set for given class ", modelClass.getQualifiedName()));
                }
                return viewModel;
            }
        }
    }
}
