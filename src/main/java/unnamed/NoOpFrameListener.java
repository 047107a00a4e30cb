package unnamed;

import android.media.MediaFormat;

/**
 * Ignores every rendered-frame callback, for places that need a listener but no action.
 */
public final class NoOpFrameListener implements FrameListener {
	
	@Override
	public void onFrameRendered(long systemTimeNs, long renderFrameInfoNs, FormatInfo format, MediaFormat mediaFormat) {}
}
