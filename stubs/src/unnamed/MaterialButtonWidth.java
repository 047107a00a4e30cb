// Stands in for the synthetic accessors of MaterialButton's private displayed width increase
// (Material's width animation; not in Material 1.11): getDisplayedWidthIncrease reads it,
// setDisplayedWidthIncrease sets it. Setting a new value widens the button by that many pixels
// from its size when the animation started, half of the change on each side as padding, and
// redraws it.
package unnamed;

import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

public final class MaterialButtonWidth {
    /** Per button: increase, then the width and paddings it had before any increase. */
    private static final WeakHashMap<MaterialButton, float[]> STATES = new WeakHashMap<>();

    private MaterialButtonWidth() {
    }

    public static synchronized float getDisplayedWidthIncrease(MaterialButton button) {
        float[] state = STATES.get(button);
        return state == null ? 0.0f : state[0];
    }

    public static synchronized void setDisplayedWidthIncrease(MaterialButton button, float widthIncrease) {
        float[] state = STATES.get(button);
        if (state == null) {
            state = new float[] {0.0f, button.getWidth(), button.getPaddingStart(), button.getPaddingEnd()};
            STATES.put(button, state);
        }
        if (state[0] == widthIncrease) {
            return;
        }
        state[0] = widthIncrease;
        int widthChange = (int) widthIncrease;
        int paddingStartChange = widthChange / 2;
        button.setPaddingRelative((int) state[2] + paddingStartChange, button.getPaddingTop(),
                (int) state[3] + widthChange - paddingStartChange, button.getPaddingBottom());
        ViewGroup.LayoutParams params = button.getLayoutParams();
        if (params != null) {
            params.width = (int) state[1] + widthChange;
            button.setLayoutParams(params);
        }
        button.invalidate();
    }
}
