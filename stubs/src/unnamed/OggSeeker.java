// Stands in for androidx.media3.extractor.ogg.OggSeeker (package-private in Media3 1.4.1): seeks in
// an Ogg stream by granule. read() returns a position to seek the input to (>= 0), -1 to go on
// reading, or -(granule + 2) when the seek ended at that granule.
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public interface OggSeeker {
    long read(ExtractorInput input) throws IOException;

    /** The seek map of the stream, or null where none can be made. */
    SeekMap createSeekMap();

    void startSeek(long targetGranule);
}
