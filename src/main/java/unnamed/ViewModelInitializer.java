package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's view model: the owner's default factory when it has one,
 * else the fragment's (which builds Hilt view models).
 */
public final class ViewModelInitializer implements Function0<Object> {
    public final Fragment fragment;
    public final Lazy owner;
    public final byte kind;

    public ViewModelInitializer(Fragment fragment, Lazy owner, byte kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
