/*
 * Reads and writes one float per target, with mode choosing the target. Mode 0 maps a
 * ProgressDrawable's progress fraction onto a 0 to 10000 scale and, when its spec allows
 * animation, drives the drawable's show/hide animator from that value. Any other mode gets and
 * sets a MaterialButton's displayed width increase through MaterialButtonWidth.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;

import com.quabenia.educationlibrary.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import android.animation.TimeInterpolator;

public final class ProgressAnimatorProperty 
	extends FloatPropertyAdapter {

    /**
     * 0 selects the ProgressDrawable behaviour, and every other value selects the MaterialButton
     * width behaviour.
     */
    public final byte mode;

    public ProgressAnimatorProperty(byte mode) {
        this.mode = mode;
    }

    @Override
    public final float getProgress(Object object) {
        switch (mode) {
            case 0: {
                ProgressDrawable drawable = (ProgressDrawable) object;
                // Scales the stored fraction up, so 0.25 becomes 2500.
                return drawable.state.progress * 10000.0f;
            }
            default: {
                MaterialButton button = (MaterialButton) object;
                return MaterialButtonWidth.getDisplayedWidthIncrease(button);
            }
        }
    }

    @Override
    public final void setProgress(Object target, float value) {
        switch (mode) {
            case 0: {
                ProgressDrawable progressDrawable = (ProgressDrawable) target;
                // Stores value / 10000, so 2500 becomes 0.25, and redraws before the visibility
                // logic runs.
                progressDrawable.state.progress = value / 10000.0f;
                progressDrawable.invalidateSelf();
                // Truncated to an int for the range test, so 999.9 is compared as 999.
                int currentDrawnProgress = (int) value;
                IndicatorSpec spec = progressDrawable.indicatorSpec;
                if (spec.shouldAnimate(true)) {
                    Context context = progressDrawable.context;
                    // The animator and both theme interpolators are built once, on the first
                    // animated set. Each interpolator falls back to linear when the theme lacks
                    // its easing attribute, and the animator runs from 0 to 1 over 500 ms.
                    if (progressDrawable.showAnimator == null) {
                        TimeInterpolator linearInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
                        progressDrawable.inInterpolator = MotionUtils
                            .resolveThemeInterpolator(context, R.attr.motionEasingStandardInterpolator, linearInterpolator);
                        progressDrawable.outInterpolator = MotionUtils
                            .resolveThemeInterpolator(context, R.attr.motionEasingEmphasizedAccelerateInterpolator, linearInterpolator);
                        progressDrawable.showAnimator = new ValueAnimator();
                        progressDrawable.showAnimator.setDuration(500L);
                        progressDrawable.showAnimator.setFloatValues(0.0f, 1.0f);
                        progressDrawable.showAnimator.setInterpolator(null);
                        progressDrawable.showAnimator.addUpdateListener(new AnimationUpdater(progressDrawable, (byte) 2));
                    }
                    float progress = currentDrawnProgress;
                    float targetValue;
                    // Target 1 means progress lies inside the spec's inclusive range. With
                    // minFraction 0.1 and maxFraction 0.9 the range is 1000 to 9000, so 500 gives
                    // 0 and 5000 gives 1.
                    if (progress >= spec.minFraction * 10000.0f && progress <= spec.maxFraction * 10000.0f) {
                        targetValue = 1.0f;
                    } else {
                        targetValue = 0.0f;
                    }
                    float lastTarget = progressDrawable.lastTarget;
                    ValueAnimator valueAnimator = progressDrawable.showAnimator;
                    // Only a change of target restarts motion. A running animation is cancelled
                    // and the new target recorded, then the animator runs forward with the in
                    // interpolator or in reverse with the out interpolator.
                    if (targetValue != lastTarget) {
                        if (valueAnimator.isRunning()) {
                            progressDrawable.showAnimator.cancel();
                        }
                        progressDrawable.lastTarget = targetValue;
                        if (targetValue == 1.0f) {
                            progressDrawable.currentInterpolator = progressDrawable.inInterpolator;
                            progressDrawable.showAnimator.start();
                        } else {
                            progressDrawable.currentInterpolator = progressDrawable.outInterpolator;
                            progressDrawable.showAnimator.reverse();
                        }
                    } else if (!valueAnimator.isRunning()) {
                        progressDrawable.state.targetValue = targetValue;
                        progressDrawable.invalidateSelf();
                    }
                }
                return;
            }
            default: {
                MaterialButton button = (MaterialButton) target;
                MaterialButtonWidth.setDisplayedWidthIncrease(button, value);
                return;
            }
        }
    }
}
