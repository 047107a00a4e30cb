/*
 * Three-part version number that orders, compares for equality, hashes and prints by major, then
 * minor, then patch. It travels through a Parcel as three ints written and read in that same
 * order, and the no-argument constructor gives -1.-1.-1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.Util;

public final class SemanticVersion implements Comparable<SemanticVersion>, Parcelable {

    public static final Parcelable.Creator<SemanticVersion> CREATOR;
    public final int major;
    public final int minor;
    public final int patch;

    public SemanticVersion() {
        this.major = -1;
        this.minor = -1;
        this.patch = -1;
    }

    /**
     * Must read in the same order writeToParcel writes, or the fields come back swapped.
     */
    public SemanticVersion(final Parcel parcel) {
        this.major = parcel.readInt();
        this.minor = parcel.readInt();
        this.patch = parcel.readInt();
    }

    @Override
    public int compareTo(final SemanticVersion other) {
        // The first nonzero difference decides: 2.5.0 against 2.3.9 returns 2, and only its sign
        // matters to Comparable callers.
        int compare = this.major - other.major;
        if (compare == 0) {
            compare = this.minor - other.minor;
            if (compare == 0) {
                compare = this.patch - other.patch;
            }
        }
        return compare;
    }

    @Override
    public int describeContents() {
        return 0x0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, not instanceof; the class is final anyway.
        if (o == null || SemanticVersion.class != o.getClass()) {
            return false;
        }
        final SemanticVersion that = (SemanticVersion) o;
        return this.major == that.major &&
                this.minor == that.minor &&
                this.patch == that.patch;
    }

    @Override
    public int hashCode() {
        // Example: 1.2.3 hashes to (1*31+2)*31+3 = 1026.
        int result = this.major;
        result = 0x1F * result + this.minor;
        result = 0x1F * result + this.patch;
        return result;
    }

    @Override
    public String toString() {
        // Unset fields print as -1.-1.-1.
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.major);
        dest.writeInt(this.minor);
        dest.writeInt(this.patch);
    }

    static {
        CREATOR = new ParcelableCreator((byte) 22);
        final String tag = Util.DEVICE;
    }
}
