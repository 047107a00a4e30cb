// Stands in for com.bumptech.glide.manager.FrameWaiter (package-private in Glide), the interface
// whose do-nothing form MediaHelper implements.
package unnamed;

import android.app.Activity;

/** Told of each activity whose first frame a request may wait for. */
public interface FrameWaiter {
  void registerSelf(Activity activity);
}
