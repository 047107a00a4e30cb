/*
 * Runs a Runnable once, just before the next draw of a view, then unregisters itself; if the view
 * detaches first, it unregisters without running the action. add() registers one object both as
 * the pre-draw listener and as the attach-state listener. onViewAttachedToWindow replaces the
 * stored observer with the view's current one, because attaching can give the view a different
 * ViewTreeObserver.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Intrinsics;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final View view;
    public ViewTreeObserver viewTreeObserver;
    public final Runnable action;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = runnable;
    }

    public static void add(View view, Runnable runnable) {
        if (view != null) {
            OneShotPreDrawListener listener = new OneShotPreDrawListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(listener);
            view.addOnAttachStateChangeListener(listener);
            return;
        }
        Intrinsics.throwJavaNpe("view == null");
    }

    @Override
    public final boolean onPreDraw() {
        // Removing a listener from a dead observer throws IllegalStateException. So when the
        // stored observer is dead, the view's current observer is used instead.
        boolean alive = this.viewTreeObserver.isAlive();
        View v = this.view;
        if (alive) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            v.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        v.removeOnAttachStateChangeListener(this);
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
        this.viewTreeObserver = v.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        boolean alive = this.viewTreeObserver.isAlive();
        View view = this.view;
        if (alive) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }
}
