// Stands in for androidx.fragment.app.DefaultSpecialEffectsController.AnimationInfo (package-private
// in fragment 1.6): the special-effect record of one operation's animator. FragmentAnimatorListener
// (a copy of the animator end listener of DefaultSpecialEffectsController) completes it.
package unnamed;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController;

public final class AnimationInfo {
  public final SpecialEffectsController.Operation operation;
  public final CancellationSignal signal;

  public AnimationInfo(SpecialEffectsController.Operation operation, CancellationSignal signal) {
    this.operation = operation;
    this.signal = signal;
  }

  /** Tells the operation that this effect has finished. */
  public final void completeSpecialEffect() {
    operation.completeSpecialEffect(signal);
  }
}
