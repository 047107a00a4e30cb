// Stands in for androidx.activity.ComponentActivity's private parts that its own lifecycle
// observers (the copy in ActivityLifecycleObserver, registered by TaskDispatcher case 25) read:
// the context-aware helper's context, the view-model store and the report-fully-drawn executor.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

public abstract class HostActivity extends ComponentActivity {
    public final ContextHolder contextHolder = new ContextHolder();
    public final DrawSyncHelper drawSyncHelper = new DrawSyncHelper(this);

    public ViewModelStore getRetainedStore() {
        return getViewModelStore();
    }
}
