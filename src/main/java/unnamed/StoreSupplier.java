package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Store and extras producers of a fragment's view model, both read from the lazily resolved store
 * owner: an even code gives the owner's ViewModelStore, an odd code its default creation extras.
 */
public final class StoreSupplier implements Function0 {
    public final Lazy owner;
    public final byte code;

    public StoreSupplier(Lazy owner, byte code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        if (code % 2 == 0) {
            return storeOwner.getViewModelStore();
        }
        // An owner without a default factory gives empty extras.
        return storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
    }
}
