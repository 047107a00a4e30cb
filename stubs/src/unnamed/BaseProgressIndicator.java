// Stands in for Material's BaseProgressIndicator as its animation callbacks see it: the private
// progress held while the indicator leaves indeterminate mode (storedProgress, storedProgressAnimated),
// whether that change is pending (isIndeterminateModeChangeRequested), the visibility to restore after
// hiding (visibilityAfterHide), and setProgressCompat.
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

public abstract class BaseProgressIndicator extends ProgressBar {
    public int storedProgress;
    public boolean storedProgressAnimated;
    public boolean isIndeterminateModeChangeRequested;
    public int visibilityAfterHide;

    public BaseProgressIndicator(Context context) {
        super(context);
    }

    /** While indeterminate the progress is held for later; otherwise it is shown at once. */
    public void setProgressCompat(int progress, boolean animated) {
        if (isIndeterminate()) {
            storedProgress = progress;
            storedProgressAnimated = animated;
            isIndeterminateModeChangeRequested = true;
            return;
        }
        isIndeterminateModeChangeRequested = false;
        setProgress(progress, animated);
    }
}
