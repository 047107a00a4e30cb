/*
 * Closed integer progression whose equality, hash and text use only first and last, ignoring step,
 * so every empty range equals every other.
 */
package unnamed;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
	/**
	 * First 1 above last 0 makes this empty.
	 */
	public static final IntRange EMPTY = new IntRange(1, 0, 1);
	
	public IntRange(int start, int endInclusive, int step) {
		super(start, endInclusive, step);
	}
	
	@Override
	public boolean isEmpty() { return getFirst() > getLast(); }
	
	@Override
	public boolean equals(Object other) {
		if (other instanceof IntRange) {
			if (isEmpty() && ((IntRange)other).isEmpty()) return true;
			IntRange range = (IntRange)other;
			return getFirst() == range.getFirst() && getLast() == range.getLast();
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (isEmpty()) return -1;
		// Example: 2..5 hashes to 31 * 2 + 5 = 67; every empty range hashes to -1, matching
		// equals.
		return (31 * getFirst()) + getLast();
	}

	@Override
	public String toString() { return getFirst() + ".." + getLast(); }
}
