// Stands in for the base of Material's FloatPropertyCompat properties (androidx.dynamicanimation's
// FloatPropertyCompat) in the form ProgressAnimatorProperty overrides it: getProgress/setProgress
// are the property's value, so a spring animation can drive it through getValue/setValue.
package unnamed;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public abstract class FloatPropertyAdapter extends FloatPropertyCompat {
    public FloatPropertyAdapter() {
        super("progress");
    }

    public abstract float getProgress(Object object);

    public abstract void setProgress(Object target, float value);

    @Override
    public final float getValue(Object object) {
        return getProgress(object);
    }

    @Override
    public final void setValue(Object object, float value) {
        setProgress(object, value);
    }
}
