package unnamed;

import androidx.annotation.Nullable;

/**
 * A set of flags.
 */
public final class FlagSet {
	public final androidx.media3.common.FlagSet bits;
	
	public FlagSet(androidx.media3.common.FlagSet bits) {this.bits = bits;}
	
	/**
	 * Returns whether any of the given flags is set.
	 *
	 * @param indices The indices of the flags to query.
	 * @return Whether any of the flags are set.
	 */
	public boolean containsAny(int... indices) {
		// Returns false when called with no indices.
		for (int i : indices) {
			if (bits.contains(i)) return true;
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
		// Hashes the flag set, which equals also compares.
		return bits.hashCode();
	}
	
}
