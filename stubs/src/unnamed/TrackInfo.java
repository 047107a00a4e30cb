// Stands in for androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo
// (package-private in Media3 1.4.1): one track of a group, as a candidate for selection.
// TrackCandidate (a copy of DefaultTrackSelector.TextTrackInfo) extends it.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

public abstract class TrackInfo {
  public final int rendererIndex;
  public final TrackGroup trackGroup;
  public final int trackIndex;
  public final Format format;

  public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
    this.rendererIndex = rendererIndex;
    this.trackGroup = trackGroup;
    this.trackIndex = trackIndex;
    this.format = trackGroup.getFormat(trackIndex);
  }

  /** One of DefaultTrackSelector's SELECTION_ELIGIBILITY_* values: 0 no, 1 fixed, 2 adaptive. */
  public abstract int getSelectionEligibility();

  public abstract boolean isCompatibleForAdaptationWith(TrackInfo otherInfo);
}
