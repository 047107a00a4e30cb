package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's view model: kind 7 gives the fragment itself, any other
 * kind asks the wrapped producer and gives its answer as a ViewModelStoreOwner.
 */
public final class ProviderFactory implements Function0<Object> {
    public final Object source;
    public final byte kind;

    public ProviderFactory(Object source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 7) {
            return source;
        }
        return (ViewModelStoreOwner) ((ProviderFactory) source).invoke();
    }
}
