package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The producers a fragment's view model lazy asks, over the lazy store owner: the factory when
 * built with the fragment, else the store or the creation extras as the kind picks.
 */
public final class ViewModelSupplier implements Function0 {
    public final byte kind;
    public final Fragment fragment;
    public final Lazy owner;

    public ViewModelSupplier(Lazy owner, byte kind) {
        this(null, owner, kind);
    }

    public ViewModelSupplier(Fragment fragment, Lazy owner, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        HasDefaultViewModelProviderFactory defaults = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        // Built with the fragment, it gives the factory: the owner's default one, else the
        // fragment's.
        if (fragment != null) {
            return defaults != null ? defaults.getDefaultViewModelProviderFactory() : fragment.getDefaultViewModelProviderFactory();
        }
        switch (kind) {
            // The store.
            case 10:
            case 18:
            case 24:
            case 28:
                return storeOwner.getViewModelStore();
            // The creation extras: the owner's default ones, else none.
            default:
                return defaults != null ? defaults.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }
    }
}
