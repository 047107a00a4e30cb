/*
 * Dispatches results for two callback interfaces: mode chooses the handling, and target is the
 * object or key that receives the result. As a Consumer it either completes a TypefaceCallback or
 * flushes the consumers waiting on a String key in PendingRequests. As an activity-result
 * callback, only mode 17 does anything.
 */
package unnamed;

import java.util.ArrayList;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.util.Consumer;
import com.quabenia.educationlibrary.presentation.focus.FocusFragment;

/**
 * A callback to be executed when a result is available.
 */
public final class ResultCallback implements Consumer, ActivityResultCallback {
  public final byte mode;
  /**
   * A TypefaceCallback for mode 0, a request key String for the other accept modes, and a
   * FocusFragment for mode 17.
   */
  public final Object target;

  public ResultCallback(Object target, byte mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void accept(Object value) {
    switch (mode) {
      default: {
        TypefaceResult result = (TypefaceResult) value;
        ArrayList pending;
        int i;
        // The waiting list is looked up and removed under the lock, so each list is handed out
        // once; a missing key means there is nothing to deliver.
        synchronized (PendingRequests.lock) {
          pending = PendingRequests.requests.get((String) target);
          if (pending == null) {
            return;
          }
          PendingRequests.requests.remove((String) target);
          i = 0;
        }
        // Consumers are called after the lock is released, in list order.
        for (; i < pending.size(); i++) {
          ((Consumer) pending.get(i)).accept(result);
        }
        return;
      }
      case 0: {
        TypefaceResult result = (TypefaceResult) value;
        // A null result is replaced with TypefaceResult(-3), so complete always receives a value.
        TypefaceResult delivered = result == null ? new TypefaceResult(-3) : result;
        ((TypefaceCallback) target).complete(delivered);
        return;
      }
    }
  }

  /** Results of the activity-result launchers screens register. */
  @Override
  public final void onActivityResult(Object result) {
    // Modes other than 17 ignore the result.
    switch (mode) {
      case 17: {
        // The notification permission answer: the focus session starts either way.
        ((FocusFragment) target).getViewModel().start();
        return;
      }
    }
  }
}
