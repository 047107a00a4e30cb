/*
 * Stores timed cue groups in one list ordered by start time. It answers which cues show at a given
 * time, when the shown set next or last changed, and which old cues can be dropped. Every query
 * walks the list from the front and stops at the first cue starting after the time asked. Times
 * are in microseconds.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.extractor.text.CuesWithTiming;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import java.util.ArrayList;

/**
 * Keeps cues sorted by start time. A cue whose start equals an existing one goes after it, because
 * addCues inserts after the last cue starting no later.
 */
public final class CueTimeline implements CuesResolver {

	/**
	 * Orders active cues by earlier start first, then by longer duration first: for example (start
	 * 0, duration 10) comes before (0, 5), which comes before (2, 1).
	 */
	public static final CompoundComparator CUE_COMPARATOR =
		new CompoundComparator(
			Ordering.<Long>natural().onResultOf((CuesWithTiming c) -> c.startTimeUs),
			Ordering.<Long>natural().reverse().onResultOf((CuesWithTiming c) -> c.durationUs));

	public final ArrayList<CuesWithTiming> cues = new ArrayList<>();

	@Override
	public final ImmutableList getCuesAtTimeUs(long timeUs) {
		// An empty list, or a time before the first start, gives an empty result.
		if (!cues.isEmpty()) {
			if (timeUs >= cues.get(0).startTimeUs) {
				ArrayList activeCues = new ArrayList();
				int index = 0;
				while (true) {
					if (index >= cues.size()) {
						break;
					}
					if (timeUs >= cues.get(index).startTimeUs && timeUs < cues.get(index).endTimeUs) {
						activeCues.add(cues.get(index));
					}
					// The list is sorted by start, so once a cue starts after timeUs no later cue
					// can be active.
					if (timeUs < cues.get(index).startTimeUs) {
						break;
					}
					index++;
				}
				ImmutableList sortedCues = ImmutableList.sortedCopyOf(CUE_COMPARATOR, activeCues);
				ImmutableList.Builder builder = ImmutableList.builder();
				for (int sortedIndex = 0; sortedIndex < sortedCues.size(); sortedIndex++) {
					builder.addAll(((CuesWithTiming) sortedCues.get(sortedIndex)).cues);
				}
				return builder.build();
			}
		}
		return ImmutableList.of();
	}

	@Override
	public final long getNextCueChangeTimeUs(long timeUs) {
		long nextChangeTimeUs = C.TIME_UNSET;
		for (int index = 0; index < cues.size(); index++) {
			long startTimeUs = cues.get(index).startTimeUs;
			long endTimeUs = cues.get(index).endTimeUs;
			// Example: cues [0,10) and [5,8) at time 6 both contribute their ends, giving min(10,
			// 8) = 8. The first cue starting after timeUs offers its start and ends the scan,
			// since later cues start and end no earlier.
			if (timeUs < startTimeUs) {
				if (nextChangeTimeUs == C.TIME_UNSET) {
					nextChangeTimeUs = startTimeUs;
				} else {
					nextChangeTimeUs = Math.min(nextChangeTimeUs, startTimeUs);
				}
				break;
			} else if (timeUs < endTimeUs) {
				if (nextChangeTimeUs == C.TIME_UNSET) {
					nextChangeTimeUs = endTimeUs;
				} else {
					nextChangeTimeUs = Math.min(nextChangeTimeUs, endTimeUs);
				}
			}
		}
		// Long.MIN_VALUE means no change lies ahead.
		return nextChangeTimeUs == C.TIME_UNSET ? Long.MIN_VALUE : nextChangeTimeUs;
	}

	@Override
	public final boolean addCues(CuesWithTiming cue, long currentPositionUs) {
		long startTimeUs = cue.startTimeUs;
		Assertions.checkArgument(startTimeUs != C.TIME_UNSET);
		Assertions.checkArgument(cue.durationUs != C.TIME_UNSET);
		boolean isActive = false;
		// Active means the new cue covers currentPositionUs, start inclusive and end exclusive.
		if (startTimeUs <= currentPositionUs && currentPositionUs < cue.endTimeUs) {
			isActive = true;
		}
		for (int index = cues.size() - 1; index >= 0; index--) {
			// Example: starts [0, 5, 5, 9] and a new start of 5 put the cue at index 3, after both
			// existing 5s; a start below all of them goes to the front.
			if (startTimeUs >= cues.get(index).startTimeUs) {
				cues.add(index + 1, cue);
				return isActive;
			}
		}
		cues.add(0, cue);
		return isActive;
	}

	@Override
	public final void clear() {
		cues.clear();
	}

	@Override
	public final long getPreviousCueChangeTimeUs(long timeUs) {
		if (cues.isEmpty() || timeUs < cues.get(0).startTimeUs) {
			// This value serves as the "none" marker, the same one addCues rejects.
			return C.TIME_UNSET;
		}
		long previousChangeTimeUs = cues.get(0).startTimeUs;
		int index = 0;
		while (index < cues.size()) {
			long startTimeUs = cues.get(index).startTimeUs;
			long endTimeUs = cues.get(index).endTimeUs;
			// Example: cues [0,4) and [2,10) at time 6 give max(0, 4) = 4, then the still-active
			// second cue gives max(4, 2) = 4.
			if (endTimeUs <= timeUs) {
				previousChangeTimeUs = Math.max(previousChangeTimeUs, endTimeUs);
			} else {
				if (startTimeUs > timeUs) {
					return previousChangeTimeUs;
				}
				previousChangeTimeUs = Math.max(previousChangeTimeUs, startTimeUs);
			}
			index++;
		}
		return previousChangeTimeUs;
	}

	@Override
	public final void discardCuesBeforeTimeUs(long timeUs) {
		for (int index = 0; index < cues.size(); index++) {
			long startTimeUs = cues.get(index).startTimeUs;
			// Removes only cues that both start and end strictly before timeUs; index-- makes the
			// loop re-check the element that moved into this slot.
			if (timeUs > startTimeUs && timeUs > cues.get(index).endTimeUs) {
				cues.remove(index);
				index--;
			} else if (timeUs < startTimeUs) {
				return;
			}
		}
	}
}
