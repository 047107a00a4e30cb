/*
 * Reacts to the start and end of player-control animations, with mode choosing which parts of
 * PlayerControls change. Modes act in pairs across the two callbacks. Mode 0 fades out and then
 * hides the bars, mode 1 shows them and fades in, and modes 2 and 3 hide the panel at start and
 * show it at end. Mode 4 reveals the sliding panel at start and hides the extra view at end, and
 * mode 5 does the reverse.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

  public final byte mode;
  public final PlayerControls controls;

  public VisibilityAnimatorListener(PlayerControls controls, byte mode) {
    this.mode = mode;
    this.controls = controls;
  }

  @Override
  public final void onAnimationStart(Animator animation) {
    switch (mode) {
      case 0:
        // Unless locked, the fade view goes from its current alpha to 0 over 250 ms. A started
        // fade is cancelled first, so two animations never drive alpha at once.
        if (controls.fadeView instanceof FadeableView && !controls.locked) {
          FadeableView fadeView = (FadeableView) controls.fadeView;
          ValueAnimator fadeAnim = fadeView.fadeAnimator;
          if (fadeAnim.isStarted()) {
            fadeAnim.cancel();
          }
          fadeAnim.setFloatValues(fadeView.alpha, 0.0f);
          fadeAnim.setDuration(250L);
          fadeAnim.start();
        }
        break;
      case 1:
        if (controls.controlsBar != null) {
          controls.controlsBar.setVisibility(View.VISIBLE);
        }
        if (controls.centerControls != null) {
          controls.centerControls.setVisibility(View.VISIBLE);
        }
        if (controls.timeBar != null) {
          controls.timeBar.setVisibility(View.VISIBLE);
        }
        if (controls.overflowMenu != null) {
          // While locked, the overflow menu is shown; otherwise it is set invisible when the other
          // controls appear.
          controls.overflowMenu.setVisibility(controls.locked ? View.VISIBLE : View.INVISIBLE);
        }
        if (controls.fadeView instanceof FadeableView && !controls.locked) {
          FadeableView fadeView = (FadeableView) controls.fadeView;
          ValueAnimator fadeAnim = fadeView.fadeAnimator;
          if (fadeAnim.isStarted()) {
            fadeAnim.cancel();
          }
          // fadingOut is cleared before fading back to full alpha.
          fadeView.fadingOut = false;
          fadeAnim.setFloatValues(fadeView.alpha, 1.0f);
          fadeAnim.setDuration(250L);
          fadeAnim.start();
        }
        break;
      case 2:
        controls.setPanelVisibility(View.INVISIBLE);
        break;
      case 3:
        controls.setPanelVisibility(View.INVISIBLE);
        break;
      case 4:
        if (controls.slidingPanel != null) {
          controls.slidingPanel.setVisibility(View.VISIBLE);
          // Both translationX and scroll x are set to the panel's width, for example 300 each for
          // a 300 px panel, before the animation moves it.
          controls.slidingPanel.setTranslationX(controls.slidingPanel.getWidth());
          controls.slidingPanel.scrollTo(controls.slidingPanel.getWidth(), 0);
        }
        break;
      default:
        // Mode 5 and any mode above it show extraView here.
        if (controls.extraView != null) {
          controls.extraView.setVisibility(View.VISIBLE);
        }
        break;
    }
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    switch (mode) {
      case 0:
        // At the end of mode 0, after the fade begun at start, the bars, centre controls, time bar
        // and overflow menu all become invisible.
        if (controls.controlsBar != null) {
          controls.controlsBar.setVisibility(View.INVISIBLE);
        }
        if (controls.centerControls != null) {
          controls.centerControls.setVisibility(View.INVISIBLE);
        }
        if (controls.timeBar != null) {
          controls.timeBar.setVisibility(View.INVISIBLE);
        }
        if (controls.overflowMenu != null) {
          controls.overflowMenu.setVisibility(View.INVISIBLE);
        }
        break;
      case 2:
        controls.setPanelVisibility(View.VISIBLE);
        break;
      case 3:
        controls.setPanelVisibility(View.VISIBLE);
        break;
      case 4:
        if (controls.extraView != null) {
          controls.extraView.setVisibility(View.INVISIBLE);
        }
        break;
      case 5:
        if (controls.slidingPanel != null) {
          controls.slidingPanel.setVisibility(View.INVISIBLE);
        }
        break;
      default:
        // Mode 1 and any mode above 5 have no end action and defer to the adapter's empty default.
        super.onAnimationEnd(animation);
        break;
    }
  }
}
