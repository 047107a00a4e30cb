// Stands in for androidx.media3.extractor.jpeg.StartOffsetExtractorOutput (Media3 1.4.1), whose
// startOffset field is private. Only that offset is read, by ShiftedSegmentSource (a copy of the
// ForwardingSeekMap that StartOffsetExtractorOutput.seekMap wraps around a SeekMap).
package unnamed;

public final class StartOffsetExtractorOutput {
  /** The byte offset added to every seek position. */
  public final long startOffset;

  public StartOffsetExtractorOutput(long startOffset) {
    this.startOffset = startOffset;
  }
}
