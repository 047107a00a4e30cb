// Stands in for androidx.activity.ComponentActivity's private parts that its own lifecycle
// observers (the copy in ActivityLifecycleObserver, registered by TaskDispatcher case 25) read:
// the context-aware helper (a served ContextAwareHelper, as the activity's own is private), the
// view-model store and the report-fully-drawn executor.
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.ContextAwareHelper;
import androidx.lifecycle.ViewModelStore;

public abstract class HostActivity extends ComponentActivity {
    public final ContextAwareHelper contextHolder = new ContextAwareHelper();
    public final DrawSyncHelper drawSyncHelper = new DrawSyncHelper(this);

    public ViewModelStore getRetainedStore() {
        return getViewModelStore();
    }
}
