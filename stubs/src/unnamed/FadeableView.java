// Stands in for Media3's DefaultTimeBar (androidx.media3.ui) as PlayerControlViewLayoutManager's
// fade listeners see it: the scrubber scaling animator, the current scrubber scale and whether
// scrubber padding is off, all private in Media3 1.4.1.
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

public class FadeableView extends View {
    /** Scales the scrubber; each update is the new scale. */
    public final ValueAnimator fadeAnimator = new ValueAnimator();
    /** Current scrubber scale, 0 hidden to 1 shown. */
    public float alpha = 1.0f;
    /** Whether the scrubber's padding is left out. */
    public boolean fadingOut;

    public FadeableView(Context context) {
        super(context);
        fadeAnimator.addUpdateListener(animation -> {
            alpha = (float) animation.getAnimatedValue();
            invalidate();
        });
    }
}
