package unnamed;

import androidx.media3.common.Format;

/** Chunk holding a {@link Format}. */
public final class TrackFormatId implements AviChunk {
  public final Format format;

  public TrackFormatId(Format format) {
    this.format = format;
  }

  /**
   * Fixed chunk type code, identical for every instance.
   */
  @Override
  public final int getType() {
      return 1718776947;
  }
}
