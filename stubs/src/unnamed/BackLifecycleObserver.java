// Stands in for the internal lifecycle observer of a back callback added with an owner
// (androidx.activity 1.12; see BackCallbackHelper): the handler is on while the owner is started
// and the observer leaves when the owner is destroyed.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackLifecycleObserver implements LifecycleEventObserver {
    public final BackHandler handler;
    /** The BackCallbackHelper the callback was added through. */
    public final Object helper;
    public final Lifecycle lifecycle;

    public BackLifecycleObserver(BackHandler handler, Object helper, Lifecycle lifecycle) {
        this.handler = handler;
        this.helper = helper;
        this.lifecycle = lifecycle;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            handler.setEnabled(true);
        } else if (event == Lifecycle.Event.ON_STOP) {
            handler.setEnabled(false);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            handler.setEnabled(false);
            lifecycle.removeObserver(this);
        }
    }
}
