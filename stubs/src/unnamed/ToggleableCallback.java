// Stands in for the internal base of a back dispatcher (androidx.activity 1.12, on navigation
// events; BackEventDispatcher extends it): its list of inputs and handlers, and the hook told when
// dispatching turns on or off.
package unnamed;

public abstract class ToggleableCallback {
    public final CallbackList callbacks = new CallbackList();

    public abstract void onToggled(boolean enabled);
}
