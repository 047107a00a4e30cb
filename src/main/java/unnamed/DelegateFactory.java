package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Factory producer of a fragment's view model: the store owner's default factory, or the
 * fragment's own when the owner has none.
 */
public final class DelegateFactory implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;
    public final byte code;

    public DelegateFactory(Fragment fragment, Lazy owner, byte code) {
        this.fragment = fragment;
        this.owner = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        Object storeOwner = owner.getValue();
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory();
        }
        return fragment.getDefaultViewModelProviderFactory();
    }
}
