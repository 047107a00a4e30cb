// Stands in for androidx.media3.exoplayer.text.CuesResolver (package-private in Media3 1.4.1),
// the interface CueTimeline (a copy of MergingCuesResolver) implements.
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;

/** Keeps cues with their timing and answers which cues show at a time. */
public interface CuesResolver {
  boolean addCues(CuesWithTiming cues, long currentPositionUs);

  ImmutableList<Cue> getCuesAtTimeUs(long timeUs);

  void discardCuesBeforeTimeUs(long timeUs);

  long getPreviousCueChangeTimeUs(long timeUs);

  long getNextCueChangeTimeUs(long timeUs);

  void clear();
}
