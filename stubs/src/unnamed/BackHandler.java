// Stands in for the internal handler through which a back callback takes part in dispatching
// (androidx.activity 1.12, on navigation events; see BackCallbackHelper): on only while enabled.
package unnamed;

public final class BackHandler {
    public final BackCallback callback;
    public final OwnerBinding binding;
    public boolean enabled;

    public BackHandler(BackCallback callback, OwnerBinding binding) {
        this.callback = callback;
        this.binding = binding;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
