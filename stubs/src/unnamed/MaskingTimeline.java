// Stands in for androidx.media3.exoplayer.source.MaskingMediaSource.MaskingTimeline (package-private
// in Media3 1.4.1). Only its MASKING_EXTERNAL_PERIOD_UID, the uid of the placeholder period that
// Timeline (a copy) reports, is used.
package unnamed;

public final class MaskingTimeline {
  /** A uid known only by identity, so no real period uid can equal it. */
  public static final Object MASKING_EXTERNAL_PERIOD_UID = new Object();

  private MaskingTimeline() {}
}
