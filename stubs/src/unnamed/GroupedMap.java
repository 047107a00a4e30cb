// Stands in for Guava's package-private AbstractMapBasedMultimap, the owner of the map views
// (MapView, SortedMapView, SortedKeySetView): the running count of values that the views keep up
// to date when they remove keys, and the two collection hooks the views call.
package unnamed;

import java.util.Collection;

public abstract class GroupedMap {
    /** Number of values over all keys; views subtract what they remove. */
    public int totalSize;

    /** A new, empty collection of the kind this multimap keeps per key. */
    public abstract Collection createCollection();

    /** A live view of the values of key that keeps totalSize right when it is changed. */
    public abstract Collection wrapCollection(Object key, Collection collection);
}
