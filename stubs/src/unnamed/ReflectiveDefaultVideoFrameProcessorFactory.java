// Stands in for
// androidx.media3.exoplayer.video.CompositingVideoSinkProvider.ReflectiveDefaultVideoFrameProcessorFactory
// (private in Media3 1.4.1): a VideoFrameProcessor.Factory that loads media3-effect's
// DefaultVideoFrameProcessor.Factory by reflection, once, and delegates to it.
package unnamed;

import android.content.Context;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DebugViewProvider;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.VideoFrameProcessor;
import androidx.media3.common.util.Assertions;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executor;

public final class ReflectiveDefaultVideoFrameProcessorFactory implements VideoFrameProcessor.Factory {

  private static final Supplier<VideoFrameProcessor.Factory> VIDEO_FRAME_PROCESSOR_FACTORY_SUPPLIER =
      Suppliers.memoize(
          () -> {
            try {
              Class<?> defaultVideoFrameProcessorFactoryBuilderClass =
                  Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
              Object builder = defaultVideoFrameProcessorFactoryBuilderClass.getConstructor().newInstance();
              return (VideoFrameProcessor.Factory)
                  Assertions.checkNotNull(
                      defaultVideoFrameProcessorFactoryBuilderClass.getMethod("build").invoke(builder));
            } catch (Exception e) {
              throw new IllegalStateException(e);
            }
          });

  @Override
  public VideoFrameProcessor create(
      Context context,
      DebugViewProvider debugViewProvider,
      ColorInfo outputColorInfo,
      boolean renderFramesAutomatically,
      Executor listenerExecutor,
      VideoFrameProcessor.Listener listener)
      throws VideoFrameProcessingException {
    return VIDEO_FRAME_PROCESSOR_FACTORY_SUPPLIER
        .get()
        .create(
            context,
            debugViewProvider,
            outputColorInfo,
            renderFramesAutomatically,
            listenerExecutor,
            listener);
  }
}
