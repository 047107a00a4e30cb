package unnamed;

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
	 * Ordering applied to the active cues before their payloads are returned.
	 */
	public static final CompoundComparator CUE_COMPARATOR =
		new CompoundComparator(
			Ordering.<Long>natural().onResultOf((CuesWithTiming c) -> c.startTimeUs),
			Ordering.<Long>natural().reverse().onResultOf((CuesWithTiming c) -> c.durationUs));

	public final ArrayList<CuesWithTiming> cues = new ArrayList<>();

	@Override
	public final ImmutableList getCuesAtTimeUs(long j10) {
		if (!cues.isEmpty()) {
			if (j10 >= ((CuesWithTiming) cues.get(0)).startTimeUs) {
				ArrayList arrayList = new ArrayList();
				int i10 = 0;
				while (true) {
					if (i10 >= cues.size()) {
						break;
					}
					if (j10 >= ((CuesWithTiming) cues.get(i10)).startTimeUs && j10 < ((CuesWithTiming) cues.get(i10)).endTimeUs) {
						arrayList.add((CuesWithTiming) cues.get(i10));
					}
					if (j10 < ((CuesWithTiming) cues.get(i10)).startTimeUs) {
						break;
					}
					i10++;
				}
				ImmutableList regularImmutableList = ImmutableList.sortedCopyOf(CUE_COMPARATOR, arrayList);
				ImmutableList.Builder builder = ImmutableList.builder();
				for (int i11 = 0; i11 < regularImmutableList.size(); i11++) {
					builder.addAll(((CuesWithTiming) regularImmutableList.get(i11)).cues);
				}
				return builder.build();
			}
		}
		return ImmutableList.of();
	}

	@Override
	public final long getNextCueChangeTimeUs(long j10) {
		long jMin = -9223372036854775807L;
		for (int i10 = 0; i10 < cues.size(); i10++) {
			long j11 = ((CuesWithTiming) cues.get(i10)).startTimeUs;
			long j12 = ((CuesWithTiming) cues.get(i10)).endTimeUs;
			if (j10 < j11) {
				if (jMin == -9223372036854775807L) {
					jMin = j11;
				} else {
					jMin = Math.min(jMin, j11);
				}
				// Later cues start no earlier, so no further start can be smaller.
				break;
			} else if (j10 < j12) {
				if (jMin == -9223372036854775807L) {
					jMin = j12;
				} else {
					jMin = Math.min(jMin, j12);
				}
			}
		}
		return jMin == -9223372036854775807L ? Long.MIN_VALUE : jMin;
	}

	@Override
	public final boolean addCues(CuesWithTiming cue, long j10) {
		long j12 = cue.startTimeUs;
		Assertions.checkArgument(j12 != -9223372036854775807L);
		Assertions.checkArgument(cue.durationUs != -9223372036854775807L);
		boolean z10 = false;
		if (j12 <= j10 && j10 < cue.endTimeUs) {
			z10 = true;
		}
		for (int size = cues.size() - 1; size >= 0; size--) {
			if (j12 >= ((CuesWithTiming) cues.get(size)).startTimeUs) {
				cues.add(size + 1, cue);
				return z10;
			}
		}
		cues.add(0, cue);
		return z10;
	}

	@Override
	public final void clear() {
		cues.clear();
	}

	@Override
	public final long getPreviousCueChangeTimeUs(long j10) {
		if (cues.isEmpty() || j10 < ((CuesWithTiming) cues.get(0)).startTimeUs) {
			// This value serves as the "none" marker, the same one addCues rejects.
			return -9223372036854775807L;
		}
		long j11 = ((CuesWithTiming) cues.get(0)).startTimeUs;
		int i10 = 0;
		while (i10 < cues.size()) {
			long j12 = ((CuesWithTiming) cues.get(i10)).startTimeUs;
			long j13 = ((CuesWithTiming) cues.get(i10)).endTimeUs;
			if (j13 <= j10) {
				j11 = Math.max(j11, j13);
			} else {
				if (j12 > j10) {
					return j11;
				}
				j11 = Math.max(j11, j12);
			}
			i10++;
		}
		return j11;
	}

	@Override
	public final void discardCuesBeforeTimeUs(long j10) {
		for (int i10 = 0; i10 < cues.size(); i10++) {
			long j11 = ((CuesWithTiming) cues.get(i10)).startTimeUs;
			if (j10 > j11 && j10 > ((CuesWithTiming) cues.get(i10)).endTimeUs) {
				cues.remove(i10);
				// Steps back so the element shifted into this index is not skipped.
				i10--;
			} else if (j10 < j11) {
				return;
			}
		}
	}
}
