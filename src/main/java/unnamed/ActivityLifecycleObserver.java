/*
 * Lifecycle observer for a HostActivity whose kind byte picks one of two behaviours. Kind 0 reacts
 * to ON_STOP by cancelling pending input events on the window's decor view. Every other kind
 * reacts to ON_DESTROY by releasing the host's context, its retained store and its draw-sync
 * hooks. All other events do nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final byte kind;
    public final HostActivity host;

    public ActivityLifecycleObserver(HostActivity host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        byte kind = this.kind;
        HostActivity host = this.host;
        switch (kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    Window window = host.getWindow();
                    // peekDecorView does not create a decor view, so a window that never built one
                    // is left alone.
                    View decorView = window == null ? null : window.peekDecorView();
                    if (decorView == null) {
                        return;
                    }
                    decorView.cancelPendingInputEvents();
                    return;
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    host.contextHolder.clearAvailableContext();
                    // The retained store is kept across a configuration change and cleared on any
                    // other destroy.
                    if (!host.isChangingConfigurations()) {
                        host.getRetainedStore().clear();
                    }
                    DrawSyncHelper drawSyncHelper = host.drawSyncHelper;
                    Activity activity = drawSyncHelper.activity;
                    // Both the posted callback and the draw listener are removed, so neither runs
                    // after destroy.
                    activity.getWindow().getDecorView().removeCallbacks(drawSyncHelper);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawSyncHelper);
                    return;
                }
                return;
        }
    }
}
