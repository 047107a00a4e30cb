// Stands in for androidx.media3.ui.PlayerControlViewLayoutManager (package-private in Media3
// 1.4.1): the part of the player controls that hides them after a timeout and slides the overflow
// buttons in and out. Only what ClickHandler case 17 calls is here.
package unnamed;

import android.animation.ValueAnimator;

public abstract class PlayerControls {
    /** Slides the overflow buttons in (the "more" button was tapped). */
    public ValueAnimator overflowShowAnimator;
    /** Slides the overflow buttons out (the "back" button was tapped). */
    public ValueAnimator overflowHideAnimator;

    /** Restarts the countdown after which the controls hide. */
    public abstract void resetTimeout();
}
