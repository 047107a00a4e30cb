// Stands in for Material's BaseProgressIndicator as its animation callbacks see it: the private
// progress held while the indicator leaves indeterminate mode (j, animated k), whether that change
// is pending (p), the visibility to restore after hiding (q), and setProgressCompat (c).
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

public abstract class BaseProgressIndicator extends ProgressBar {
    public int j;
    public boolean k;
    public boolean p;
    public int q;

    public BaseProgressIndicator(Context context) {
        super(context);
    }

    /** While indeterminate the progress is held for later; otherwise it is shown at once. */
    public void c(int progress, boolean animated) {
        if (isIndeterminate()) {
            j = progress;
            k = animated;
            p = true;
            return;
        }
        p = false;
        setProgress(progress, animated);
    }
}
