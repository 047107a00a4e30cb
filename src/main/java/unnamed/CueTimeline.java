package unnamed;

import java.util.ArrayList;

/**
 * Keeps cues sorted by start time. A cue whose start equals an existing one goes after it, because
 * addCue inserts after the last cue starting no later.
 */
public final class CueTimeline implements CueSequence {

	/**
	 * Ordering applied to the active cues before their payloads are returned.
	 */
	public static final CompoundComparator CUE_COMPARATOR =
		new CompoundComparator(
			new ValueComparator(new CueField((byte) 0), CueOrder.START),
			new ValueComparator(new CueField((byte) 1), CueOrder.END));

	public final ArrayList<Cue> cues = new ArrayList<>();

	@Override
	public final ImmutableList getCues(long j10) {
		if (!cues.isEmpty()) {
			if (j10 >= ((Cue) cues.get(0)).startTime) {
				ArrayList arrayList = new ArrayList();
				int i10 = 0;
				while (true) {
					if (i10 >= cues.size()) {
						break;
					}
					if (j10 >= ((Cue) cues.get(i10)).startTime && j10 < ((Cue) cues.get(i10)).endTime) {
						arrayList.add((Cue) cues.get(i10));
					}
					if (j10 < ((Cue) cues.get(i10)).startTime) {
						break;
					}
					i10++;
				}
				RegularImmutableList regularImmutableList = ImmutableList.sortedCopyOf(CUE_COMPARATOR, arrayList);
				ImmutableListBuilder builder = ImmutableList.builder();
				for (int i11 = 0; i11 < regularImmutableList.size; i11++) {
					builder.add(((Cue) regularImmutableList.get(i11)).payload);
				}
				return builder.build();
			}
		}
		return RegularImmutableList.EMPTY;
	}

	@Override
	public final long getNextEventTime(long j10) {
		long jMin = -9223372036854775807L;
		for (int i10 = 0; i10 < cues.size(); i10++) {
			long j11 = ((Cue) cues.get(i10)).startTime;
			long j12 = ((Cue) cues.get(i10)).endTime;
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
	public final boolean addCue(Cue cue, long j10) {
		long j12 = cue.startTime;
		IndexChecks.check(j12 != -9223372036854775807L);
		IndexChecks.check(cue.duration != -9223372036854775807L);
		boolean z10 = false;
		if (j12 <= j10 && j10 < cue.endTime) {
			z10 = true;
		}
		for (int size = cues.size() - 1; size >= 0; size--) {
			if (j12 >= ((Cue) cues.get(size)).startTime) {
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
	public final long getPreviousEventTime(long j10) {
		if (cues.isEmpty() || j10 < ((Cue) cues.get(0)).startTime) {
			// This value serves as the "none" marker, the same one addCue rejects.
			return -9223372036854775807L;
		}
		long j11 = ((Cue) cues.get(0)).startTime;
		int i10 = 0;
		while (i10 < cues.size()) {
			long j12 = ((Cue) cues.get(i10)).startTime;
			long j13 = ((Cue) cues.get(i10)).endTime;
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
	public final void removeCuesBefore(long j10) {
		for (int i10 = 0; i10 < cues.size(); i10++) {
			long j11 = ((Cue) cues.get(i10)).startTime;
			if (j10 > j11 && j10 > ((Cue) cues.get(i10)).endTime) {
				cues.remove(i10);
				// Steps back so the element shifted into this index is not skipped.
				i10--;
			} else if (j10 < j11) {
				return;
			}
		}
	}
}
