/*
 * Loads the single-input video graph factory from the media3 effect module by reflection, passing
 * the reflective default frame-processor factory to its constructor. Any reflection failure, such
 * as a missing class or constructor, is rethrown as IllegalStateException.
 */
package unnamed;

import androidx.media3.common.VideoFrameProcessor;

import java.lang.reflect.Constructor;

public final class VideoGraphFactoryLoader
{
    public final ReflectiveDefaultVideoFrameProcessorFactory factory;

    public VideoGraphFactoryLoader()
    {
        this.factory = new ReflectiveDefaultVideoFrameProcessorFactory();
    }

    public final void createGraph()
    {
        VideoGraphFactoryLoader loader;
        try
        {
            Class factoryClass = Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory");
            Constructor constructor = factoryClass.getConstructor(VideoFrameProcessor.Factory.class);
            loader = (VideoGraphFactoryLoader) constructor.newInstance(this.factory);
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }

        loader.createGraph();
    }
}
