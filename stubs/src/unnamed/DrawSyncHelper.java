// Stands in for ComponentActivity.ReportFullyDrawnExecutorImpl (private to androidx.activity):
// posted on, and listening to the draws of, its activity's decor view until the activity is
// destroyed. Only what ActivityLifecycleObserver reads and removes is here.
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class DrawSyncHelper implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;

    public DrawSyncHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}
