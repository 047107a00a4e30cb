/*
 * Layout parameters that carry a CoordinatorLayout.Behavior, a scratch Rect and two flags on top
 * of width, height and margins. Every constructor only forwards to MarginLayoutParams, so behavior
 * starts null, autoAdjust true and isAnchored false.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class BehaviorLayoutParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorLayout.Behavior behavior;
    /**
     * Final, so this one Rect instance lasts as long as the params, and code reuses it by changing
     * its bounds rather than replacing it.
     */
    public final Rect tempRect = new Rect();
    public boolean autoAdjust = true;
    public boolean isAnchored = false;

    public BehaviorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BehaviorLayoutParams(int width, int height) {
        super(width, height);
    }

    public BehaviorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public BehaviorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    /**
     * This goes through the MarginLayoutParams constructor, so width, height and margins are
     * copied. Behavior and the flags keep their defaults.
     */
    public BehaviorLayoutParams(BehaviorLayoutParams source) {
        super(source);
    }
}
