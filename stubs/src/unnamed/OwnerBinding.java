// Stands in for the internal pairing of a back callback with the lifecycle owner it was added
// for (androidx.activity 1.12, OnBackPressedDispatcher.addCallback; see BackCallbackHelper).
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class OwnerBinding {
    public final BackCallback callback;
    public final LifecycleOwner owner;

    public OwnerBinding(BackCallback callback, LifecycleOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
