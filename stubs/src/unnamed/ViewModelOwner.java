// Stands in for androidx.lifecycle.LifecycleCoroutineScopeImpl (lifecycle-common; internal to
// the library): the coroutine scope bound to a lifecycle, which observes that lifecycle once its
// registering coroutine (ResultHandler case 6) finds it at least INITIALIZED. Only the lifecycle
// that case reads is here.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class ViewModelOwner implements LifecycleObserver {
    public final Lifecycle lifecycle;

    public ViewModelOwner(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
