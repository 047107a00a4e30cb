// Stands in for the internal input through which a back dispatcher (SessionHolder2) runs its
// fallback when no handler takes a back event (androidx.activity 1.12, on navigation events).
package unnamed;

public final class BackEventInput {
    public final Runnable fallback;
    public ToggleableCallback owner;

    public BackEventInput(Runnable fallback) {
        this.fallback = fallback;
    }

    public void attach(ToggleableCallback owner) {
        this.owner = owner;
    }
}
