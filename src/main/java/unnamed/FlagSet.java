package unnamed;

import androidx.annotation.Nullable;

/**
 * A set of flags.
 */
public final class FlagSet {
	public final BitSetHolder bits;
	
	public FlagSet(BitSetHolder bitsets) {bits = bitsets;}
	
	/**
	 * Returns whether any of the given flags is set.
	 *
	 * @param indices The indices of the flags to query.
	 * @return Whether any of the flags are set.
	 */
	public boolean containsAny(int... indices) {
		// Returns false when called with no indices.
		for (int i : indices) {
			if (bits.bits.get(i)) return true;
		}
		return false;
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (this == obj) return true;
		else if (!(obj instanceof FlagSet)) return false;
		FlagSet other = (FlagSet) obj;
		return bits.equals(other.bits);
	}

	@Override
	public int hashCode() {
		// Hashes the inner bit set, while equals compares the holders.
		return bits.bits.hashCode();
	}
	
}
