// Stands in for androidx.media3.exoplayer.mediacodec.MediaCodecBufferEnqueuer (package-private in
// Media3 1.4.1) in the form CodecDelegate (a copy of its synchronous enqueuer, merged with other
// delegates into one class) implements: queueing input buffers and parameters straight to the
// codec.
package unnamed;

import android.os.Bundle;

import androidx.media3.decoder.CryptoInfo;

public interface BufferEnqueuer {
    void start();

    void queueInputBuffer2(int index, int size, long presentationTimeUs, int flags);

    void queueSecureInputBuffer2(int index, CryptoInfo info, long presentationTimeUs, int flags);

    void setParameters2(Bundle parameters);

    void flush();

    void shutdown();
}
