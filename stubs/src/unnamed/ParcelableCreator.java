// Stands in for a library Parcelable.Creator shared by several Parcelables (a kind byte per
// Parcelable it creates). SemanticVersion uses kind 22, which reads a SemanticVersion from the
// parcel. Only that kind is here.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelableCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 22:
                return new SemanticVersion(source);
            default:
                throw new UnsupportedOperationException("No creator of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new SemanticVersion[size];
            default:
                throw new UnsupportedOperationException("No creator of kind " + kind);
        }
    }
}
