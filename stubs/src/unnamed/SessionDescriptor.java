// Stands in for androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager.SessionDescriptor
// (private inner class in Media3 1.4.1): one playback session of TimelineIdTracker (a copy of
// DefaultPlaybackSessionManager). Only the fields and the constructor are used; the copy does the
// matching itself.
package unnamed;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class SessionDescriptor {
  /** The manager this session belongs to (the outer instance of the inner class in Media3). */
  public final TimelineIdTracker owner;
  public final String id;
  public int windowIndex;
  public long windowSequenceNumber;
  public MediaPeriodId adPeriodId;
  public boolean created;
  public boolean active;

  public SessionDescriptor(
      TimelineIdTracker owner, String id, int windowIndex, MediaPeriodId mediaPeriodId) {
    this.owner = owner;
    this.id = id;
    this.windowIndex = windowIndex;
    // C.INDEX_UNSET (-1) when the period is not known.
    this.windowSequenceNumber = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
    if (mediaPeriodId != null && mediaPeriodId.isAd()) {
      this.adPeriodId = mediaPeriodId;
    }
  }
}
