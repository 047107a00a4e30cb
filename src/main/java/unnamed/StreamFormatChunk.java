/*
 * Carries one stream Format as an AVI chunk; getType reports the strf FourCC so readers can tell
 * this chunk type apart.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.extractor.avi.AviExtractor;

/** Chunk holding a {@link Format}. */
public final class StreamFormatChunk implements AviChunk {
  public final Format format;

  public StreamFormatChunk(Format format) {
    this.format = format;
  }

  @Override
  public final int getType() {
      return AviExtractor.FOURCC_strf;
  }
}
