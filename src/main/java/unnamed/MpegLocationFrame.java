/*
 * ID3 MLLT frame with final fields holding three reference spacings and two deviation arrays. It
 * supports value equality with a matching hash and can write itself to a Parcel.
 */
package unnamed;

import android.os.Parcel;

import androidx.media3.extractor.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class MpegLocationFrame extends Id3Frame {
    public final int bytesBetweenReference;
    public final int[] bytesDeviations;
    public final int millisecondsBetweenReference;
    public final int[] millisecondsDeviations;
    public final int mpegFramesBetweenReference;

    public MpegLocationFrame(int mpegFramesBetweenReference, int bytesBetweenReference, int millisecondsBetweenReference, int[] bytesDeviations, int[] millisecondsDeviations) {
        // MLLT is the frame id handed to Id3Frame.
        super("MLLT");
        this.mpegFramesBetweenReference = mpegFramesBetweenReference;
        this.bytesBetweenReference = bytesBetweenReference;
        this.millisecondsBetweenReference = millisecondsBetweenReference;
        // The caller's arrays are stored as given, so changing them later changes what equals and
        // hashCode return.
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Only an object of exactly this class can be equal.
            if (MpegLocationFrame.class != obj.getClass()) {
                return false;
            }
            MpegLocationFrame mpegLocationFrame = (MpegLocationFrame) obj;
            // The arrays are compared element by element, not by reference.
            if (this.mpegFramesBetweenReference == mpegLocationFrame.mpegFramesBetweenReference && this.bytesBetweenReference == mpegLocationFrame.bytesBetweenReference && this.millisecondsBetweenReference == mpegLocationFrame.millisecondsBetweenReference && Arrays.equals(this.bytesDeviations, mpegLocationFrame.bytesDeviations) && Arrays.equals(this.millisecondsDeviations, mpegLocationFrame.millisecondsDeviations)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Example: counts 1, 2 and 3 give ((528*31+2)*31+3)*31 = 15731663. The bytes hash is added
        // to that, the sum is multiplied by 31, and the milliseconds hash is added; overflow
        // wraps.
        return Arrays.hashCode(this.millisecondsDeviations) + ((Arrays.hashCode(this.bytesDeviations) + (((((((this.mpegFramesBetweenReference + 527) * 31) + this.bytesBetweenReference) * 31) + this.millisecondsBetweenReference) * 31))) * 31);
    }

    /**
     * Writes the three ints, then the two arrays, the order Id3Frame's Parcelable form reads them.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mpegFramesBetweenReference);
        dest.writeInt(this.bytesBetweenReference);
        dest.writeInt(this.millisecondsBetweenReference);
        // writeIntArray records each array's length before its elements.
        dest.writeIntArray(this.bytesDeviations);
        dest.writeIntArray(this.millisecondsDeviations);
    }
}
