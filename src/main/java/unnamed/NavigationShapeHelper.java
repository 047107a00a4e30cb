/*
 * Keeps a shape appearance, its bounds and the Path built from them. It switches a NavigationView
 * between outline clipping and redraw-based clipping depending on usesCompatMode.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;

public abstract class NavigationShapeHelper {
    public ShapeAppearanceModel shapeAppearance;
    public boolean usesCompatMode = false;
    public boolean pendingLayout = false;
    public RectF bounds = new RectF();
    public final Path path = new Path();

    public void applyClip(NavigationView navigationView) {
        // Outline clipping is on only outside compat mode; each mode then refreshes the part it
        // uses, either a redraw or the outline.
        navigationView.setClipToOutline(!this.usesCompatMode);
        if (this.usesCompatMode) {
            navigationView.invalidate();
        } else {
            navigationView.invalidateOutline();
        }
    }

    public boolean isClipEnabled() {
        return this.usesCompatMode;
    }

    public final void updatePath() {
        ShapeAppearanceModel shapeAppearanceModel;
        RectF rectF = this.bounds;
        // Inverted bounds or a missing shape leave the old path untouched; zero-width or
        // zero-height bounds still pass.
        if (rectF.left <= rectF.right && rectF.top <= rectF.bottom && (shapeAppearanceModel = this.shapeAppearance) != null) {
            ShapeAppearancePathProvider.getInstance().calculatePath(shapeAppearanceModel, 1.0f, rectF, null, this.path);
        }
    }
}
