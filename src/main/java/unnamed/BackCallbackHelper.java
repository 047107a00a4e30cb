/*
 * Connects back-press callbacks to a lazily built event dispatcher and ties each callback to a
 * lifecycle owner. addCallback registers a disabled handler in the dispatcher's callback list and
 * adds a lifecycle observer, keeping a closeable that removes that observer again. attach puts two
 * registrations for the system dispatcher, one at default and one at overlay priority, into the
 * same list. Both paths reach the dispatcher through getDispatcher, so it is built on first use.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BackCallbackHelper {

  public final Runnable onBackPressed;
  public final Lazy lazyDispatcher;

  /**
   * The dispatcher is wrapped in a Lazy and is always fetched through getDispatcher.
   */
  public BackCallbackHelper(Runnable onBackPressedCallback) {
    this.onBackPressed = onBackPressedCallback;
    // LazyKt.lazy runs this task only on the first getValue call, so constructing the helper
    // builds no dispatcher.
    TaskDispatcher dispatcher = new TaskDispatcher(this, (byte) 17);
    this.lazyDispatcher = LazyKt.lazy(dispatcher);
  }

  public final void addCallback(BackCallback callback, LifecycleOwner owner) {
    callback.getClass();
    Lifecycle lifecycle = owner.getLifecycle();
    // A destroyed owner gets nothing: no handler, observer or closeable is added.
    if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
      return;
    }
    OwnerBinding internalCallback = new OwnerBinding(callback, owner);
    BackHandler backCallback = new BackHandler(callback, internalCallback);
    callback.handlers.add(backCallback);
    backCallback.setEnabled(false);
    CallbackList.register(getDispatcher().callbacks, backCallback);
    BackLifecycleObserver lifecycleObserver = new BackLifecycleObserver(backCallback, this, lifecycle);
    lifecycle.addObserver(lifecycleObserver);
    AutoCloseable closeable = () -> lifecycle.removeObserver(lifecycleObserver);
    callback.closeables.add(closeable);
  }

  public final BackEventDispatcher getDispatcher() {
    return (BackEventDispatcher) this.lazyDispatcher.getValue();
  }

  public final void attach(OnBackInvokedDispatcher systemDispatcher) {
    getDispatcher().callbacks.insert(new BackInvokedRegistration(systemDispatcher, OnBackInvokedDispatcher.PRIORITY_DEFAULT), 1);
    getDispatcher().callbacks.insert(new BackInvokedRegistration(systemDispatcher, OnBackInvokedDispatcher.PRIORITY_OVERLAY), 0);
  }
}
