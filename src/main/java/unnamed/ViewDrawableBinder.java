package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * kind fixes the view type: kinds 0 and 1 cast view to BaseProgressIndicator, and all others to
 * MaterialCheckBox. A mismatched kind fails with ClassCastException.
 */
public final class ViewDrawableBinder {
    public Animatable2.AnimationCallback animatable;
    public final byte kind;
    public final View view;

    public ViewDrawableBinder(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    public final void applyDrawable(Drawable drawable) {
        View view = this.view;
        switch (this.kind) {
            case 0:
                // Kind 0 ignores the drawable and only leaves indeterminate mode.
                BaseProgressIndicator progressIndicator = (BaseProgressIndicator) view;
                progressIndicator.setIndeterminate(false);
                progressIndicator.setProgressCompat(progressIndicator.storedProgress, progressIndicator.storedProgressAnimated);
                return;
            case 1:
                BaseProgressIndicator indicator = (BaseProgressIndicator) view;
                // While isIndeterminateModeChangeRequested is set the visibility is left alone; otherwise it is
                // restored to visibilityAfterHide.
                if (indicator.isIndeterminateModeChangeRequested) {
                    return;
                }
                indicator.setVisibility(indicator.visibilityAfterHide);
                return;
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) view).buttonTintList;
                // A null buttonTintList leaves the drawable's tint unchanged.
                if (colorStateList != null) {
                    drawable.setTintList(colorStateList);
                    return;
                }
                return;
        }
    }

    public final void applyTint(Drawable drawable) {
        switch (this.kind) {
            case 2:
                MaterialCheckBox checkBox = (MaterialCheckBox) this.view;
                ColorStateList colorStateList = checkBox.buttonTintList;
                if (colorStateList != null) {
                    // Uses the colour for the state in currentStateChecked, falling back to the default colour.
                    drawable.setTint(colorStateList.getColorForState(checkBox.currentStateChecked, colorStateList.getDefaultColor()));
                    return;
                }
                return;
            default:
                return;
        }
    }

    public final void releaseDrawable(Drawable drawable) {}
}
