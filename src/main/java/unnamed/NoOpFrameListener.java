/*
 * Video frame metadata listener whose single callback does nothing with the frame, format or
 * timestamps.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class NoOpFrameListener implements VideoFrameMetadataListener {
	
	@Override
	public void onVideoFrameAboutToBeRendered(long systemTimeNs, long renderFrameInfoNs, Format format, MediaFormat mediaFormat) {}
}
