// Stands in for the update listener of Material's DeterminateDrawable that
// ProgressAnimatorProperty adds to the wave animator (kind 2): each frame sets the wave amplitude
// fraction to the eased animator fraction and redraws.
package unnamed;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressDrawable drawable;
    public final byte kind;

    public AnimationUpdater(ProgressDrawable drawable, byte kind) {
        this.drawable = drawable;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        drawable.state.targetValue = drawable.currentInterpolator != null
                ? drawable.currentInterpolator.getInterpolation(fraction) : fraction;
        drawable.invalidateSelf();
    }
}
