/*
 * Finishes a fragment view's animator-driven transition once the animator ends. It releases the
 * view from the container's transition hold, applies the operation's final state when required,
 * then reports the special effect complete and logs at verbose level.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;
import androidx.fragment.app.SpecialEffectsController.Operation.State;

public final class FragmentAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isEntering;
    public final Operation operation;
    public final AnimationInfo animationInfo;

    public FragmentAnimatorListener(ViewGroup container, View view, boolean isEntering, Operation operation, AnimationInfo animationInfo) {
        this.container = container;
        this.view = view;
        this.isEntering = isEntering;
        this.operation = operation;
        this.animationInfo = animationInfo;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        animation.getClass();
        // Pairs with an earlier startViewTransition on this view; until this runs, the container
        // keeps drawing the view even after it is removed.
        container.endViewTransition(view);
        // The operation's final state is applied to the view when the flag is set or the operation
        // ends GONE. In every case the operation is completed afterwards.
        boolean shouldRemove = isEntering || operation.getFinalState() == State.GONE;
        if (shouldRemove) {
            State finalState = operation.getFinalState();
            view.getClass();
            finalState.applyState(view);
        }
        // Runs on every path, after any state change, so the effect is reported done only once the
        // view shows its final state.
        animationInfo.completeSpecialEffect();
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has ended.");
        }
    }
}
