/*
 * Wraps one delegate object and uses it in several unrelated roles: a ViewPager2 page command, a
 * remote service call, and a MediaCodec adapter. Each role casts delegate to the type it needs, so
 * an instance works only for the roles that match what it was built with. The no-argument
 * constructor uses a ByteData. reset, flush, shutdown and start do nothing.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.decoder.CryptoInfo;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CodecDelegate implements BufferEnqueuer, RemoteCall, AccessibilityViewCommand, CodecHook {
  public final Object delegate;

  public CodecDelegate() {
    this.delegate = new ByteData();
  }

  @Override
  public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
    ViewPager2 paginator = (ViewPager2) view;
    CallbackRegistry registry = (CallbackRegistry) delegate;
    // Targets the page after the current one and moves there only while user input is enabled.
    // It reports true either way.
    int index = paginator.getCurrentItem() + 1;
    // The next index comes from the view passed in, but the move goes to the pager held as the
    // registry's target.
    ViewPager2 pager = (ViewPager2) registry.target;
    if (pager.isUserInputEnabled()) {
      pager.setCurrentItem(index, true);
    }
    return true;
  }

  @Override
  public final void accept(Object client, Object taskSource) {
    try {
      BaseGmsClient gmsClient = (BaseGmsClient) client;
      TaskCompletionSource callback = (TaskCompletionSource) taskSource;
      ServiceProxy service = (ServiceProxy) gmsClient.getService();
      Parcelable request = (Parcelable) delegate;
      Parcel data = Parcel.obtain();
      // Parcel layout: the interface token, then 0 for a null request, or 1 followed by the
      // request's own fields.
      data.writeInterfaceToken(service.descriptor);
      if (request == null) {
        data.writeInt(0);
      } else {
        data.writeInt(1);
        request.writeToParcel(data, 0);
      }
      try {
        // Code 1 with no reply parcel, one-way. The data parcel is recycled
        // even if transact throws.
        service.remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
      } finally {
        data.recycle();
      }
      // The task completes with null only after transact returns; a throw skips it.
      callback.setResult(null);
    } catch (Throwable e) {
      // Any Throwable, including checked ones from transact, passes through unchanged and
      // unwrapped.
      throw rethrow(e);
    }
  }

  @Override
  public final void reset() {
  }

  @Override
  public final void flush() {
  }

  @Override
  public final void shutdown() {
  }

  @Override
  public final void setParameters2(Bundle bundle) {
    // A ClassCastException results if the delegate is not a MediaCodec.
    MediaCodec codec = (MediaCodec) delegate;
    codec.setParameters(bundle);
  }

  @Override
  public final void queueSecureInputBuffer2(int index, CryptoInfo info,
                                      long presentationTimeUs, int flags) {
    MediaCodec codec = (MediaCodec) delegate;
    // The media3 CryptoInfo is turned into the framework form that MediaCodec takes.
    android.media.MediaCodec.CryptoInfo frameworkInfo = info.getFrameworkCryptoInfo();
    // The buffer offset is fixed at 0.
    codec.queueSecureInputBuffer(index, 0, frameworkInfo, presentationTimeUs, flags);
  }

  @Override
  public final void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags) {
    MediaCodec codec = (MediaCodec) delegate;
    // The buffer offset is fixed at 0.
    codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
  }

  @Override
  public final void start() {
  }

  public CodecDelegate(Object delegate) {
    this.delegate = delegate;
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
