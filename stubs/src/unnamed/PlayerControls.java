// Stands in for androidx.media3.ui.PlayerControlViewLayoutManager (package-private in Media3
// 1.4.1): the part of the player controls that hides them after a timeout and slides the overflow
// buttons in and out. Only what ClickHandler case 17 and VisibilityAnimatorListener (its fade,
// show and overflow animator listeners) use is here.
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public abstract class PlayerControls {
    /** Slides the overflow buttons in (the "more" button was tapped). */
    public ValueAnimator overflowShowAnimator;
    /** Slides the overflow buttons out (the "back" button was tapped). */
    public ValueAnimator overflowHideAnimator;

    /** Restarts the countdown after which the controls hide. */
    public abstract void resetTimeout();

    /** The time bar; its scrubber fades with the controls when it is a FadeableView. */
    public View fadeView;
    /** Minimal mode: only the minimal controls show and the scrubber is left alone. */
    public boolean locked;
    /** Views that fade with the controls: hidden after a fade out, shown when a fade in starts. */
    public View controlsBar;
    public View centerControls;
    public View timeBar;
    /** The minimal controls, shown only in minimal mode. */
    public View overflowMenu;
    /** The scroll view of the overflow (extra) buttons that slides in. */
    public View slidingPanel;
    /** The basic buttons that the overflow buttons replace. */
    public View extraView;

    /** Moves to a UX state (all visible 0, only progress 1, none 2, hiding 3, showing 4). */
    public abstract void setPanelVisibility(int uxState);
}
