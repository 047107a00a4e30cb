package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.decoder.CryptoInfo;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * One delegate object serves several interfaces. Each method casts it to the type it needs, so
 * only methods matching the held object can be called.
 */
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
    ViewPager2 pager = (ViewPager2) registry.target;
    if (pager.isUserInputEnabled()) {
      pager.setCurrentItem(index, true);
    }
    return true;
  }

  @Override
  public final void accept(Object one, Object two) {
    try {
      BaseGmsClient proxy = (BaseGmsClient) one;
      TaskCompletionSource callback = (TaskCompletionSource) two;
      ServiceProxy listener = (ServiceProxy) proxy.getService();
      Parcelable request = (Parcelable) delegate;
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(listener.descriptor);
      int interfaceId = ParcelCodec.marker;
      // A 0 or 1 presence flag comes before the body, so a null request can be sent.
      if (request == null) {
        data.writeInt(0);
      } else {
        data.writeInt(1);
        request.writeToParcel(data, 0);
      }
      try {
        // Code 1 with no reply parcel. Flag 1 is IBinder.FLAG_ONEWAY. The data parcel is recycled
        // even if transact throws.
        listener.remote.transact(1, data, null, 1);
      } finally {
        data.recycle();
      }
      // The result is set only after the send returned without an exception.
      callback.setResult(null);
    } catch (Throwable e) {
      // Any throwable, checked or not, is rethrown unchanged.
      throw rethrow(e);
    }
  }

  /**
   * reset, flush, shutdown and start do nothing for this delegate.
   */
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
    MediaCodec codec = (MediaCodec) delegate;
    codec.setParameters(bundle);
  }

  @Override
  public final void queueSecureInputBuffer2(int index, CryptoInfo data,
                                      long start, int attrs) {
    MediaCodec codec = (MediaCodec) delegate;
    android.media.MediaCodec.CryptoInfo raw = data.getFrameworkCryptoInfo();
    // The buffer offset is fixed at 0. start becomes the presentation time and attrs the flags.
    codec.queueSecureInputBuffer(index, 0, raw, start, attrs);
  }

  @Override
  public final void queueInputBuffer2(int index, int offset, long presentationTimeUs, int size) {
    MediaCodec codec = (MediaCodec) delegate;
    // Offset is fixed at 0. The parameter named offset is passed as the byte count and size is
    // passed as the flags.
    codec.queueInputBuffer(index, 0, offset, presentationTimeUs, size);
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
