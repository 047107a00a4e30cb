// Stands in for Media3's comparator lambdas merged into one class (a kind byte per lambda);
// MediaRequest (a copy of HlsMediaPlaylist.Interstitial) uses kind 12, which orders client-defined
// attributes by name. Only that kind is here.
package unnamed;

import java.util.Comparator;

public final class TaggedComparator implements Comparator<Object> {
    public final byte kind;

    public TaggedComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 12:
                return ((ClientDefinedAttribute) first).name.compareTo(((ClientDefinedAttribute) second).name);
            default:
                throw new UnsupportedOperationException("No comparator of kind " + kind);
        }
    }
}
