/*
 * Wraps a sample stream and shifts its timeline by a fixed offset. Buffers that are read have
 * offsetUs added to their timestamps, and skip targets have the same amount taken off before they
 * reach the wrapped stream. All other calls pass straight through to it.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.SampleStream;

import java.io.IOException;

public final class OffsetStream implements ForwardingSampleStream {
    public final ForwardingSampleStream upstream;
    public final long offsetUs;

    public OffsetStream(ForwardingSampleStream sampleStream, long offsetUs) {
        this.upstream = sampleStream;
        this.offsetUs = offsetUs;
    }

    @Override
    public final boolean isReady() {
        return this.upstream.isReady();
    }

    @Override
    public final int b() {
        return this.upstream.b();
    }

    @Override
    public final void maybeThrowError() throws IOException {
        this.upstream.maybeThrowError();
    }

    @Override
    public final int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
        int result = this.upstream.readData(formatHolder, buffer, readFlags);
        // Only a read that returns C.RESULT_BUFFER_READ carries a buffer timestamp; other results pass through
        // unchanged.
        if (result == C.RESULT_BUFFER_READ) {
            buffer.timeUs += this.offsetUs;
        }
        return result;
    }

    @Override
    public final int skipData(long positionUs) {
        // Converts the caller's position to the upstream timeline. With an offset of 1,000,000 and
        // a skip to 1,500,000, upstream is asked to skip to 500,000.
        return this.upstream.skipData(positionUs - this.offsetUs);
    }
}
