package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The ViewModelStoreOwner a screen's view model lives in, asked of the wrapped producer on each
 * call. The kind only tells the screens apart.
 */
public final class OwnerProducer implements Function0 {
    public final Function0 producer;
    public final byte kind;

    public OwnerProducer(Function0 producer, byte kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
