// Stands in for Material's DeterminateDrawable as its level property sees it (the wavy parts are
// not in Material 1.11): the active indicator's progress fraction and wave amplitude fraction, the
// spec, and the animator that brings the wave in and out with its two easing curves.
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ProgressDrawable extends Drawable {
    /** What is drawn: progress fraction and wave amplitude fraction (0 flat to 1 full). */
    public static final class State {
        public float progress;
        public float targetValue;
    }

    public final State state = new State();
    public final Context context;
    public final IndicatorSpec indicatorSpec;
    /** Animates the wave amplitude; built on first use. */
    public ValueAnimator showAnimator;
    public TimeInterpolator inInterpolator;
    public TimeInterpolator outInterpolator;
    /** Easing applied to showAnimator's fraction, inInterpolator or outInterpolator. */
    public TimeInterpolator currentInterpolator;
    /** Amplitude fraction the wave animates towards. */
    public float lastTarget;

    public ProgressDrawable(Context context, IndicatorSpec indicatorSpec) {
        this.context = context;
        this.indicatorSpec = indicatorSpec;
    }
}
