// Stands in for the internal input through which a back dispatcher (BackEventDispatcher) runs its
// fallback when no handler takes a back event (androidx.activity 1.12, on navigation events).
// Only what BackEventDispatcher calls is here.
package unnamed;

public final class BackEventInput {
    public final TaggedAction fallback;
    public ToggleableCallback owner;

    public BackEventInput(TaggedAction fallback) {
        this.fallback = fallback;
    }

    public void attach(ToggleableCallback owner) {
        this.owner = owner;
    }
}
