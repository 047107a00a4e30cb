// Stands in for androidx.media3.extractor.ogg.OggSeeker (package-private in Media3 1.4.1): seeks in
// an Ogg stream for SniffingExtractor (a copy of OggExtractor).
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;

import java.io.IOException;

public interface OggSeeker {

  /** Returns a SeekMap for the stream, or null if none can be built yet. */
  SeekMap createSeekMap();

  /** Starts a seek to the given granule; read() then drives it. */
  void startSeek(long targetGranule);

  /**
   * Reads from input towards the seek target. Returns a non-negative byte position to continue
   * reading from, -(granule + 2) when the seek ended at that granule, or -1 when there is nothing
   * to seek.
   */
  long read(ExtractorInput input) throws IOException;
}
