/*
 * Sorted-map view over a SortedMap delegate that belongs to a GroupedMap. Ordering and end-key
 * queries go straight to the delegate. subMap, headMap and tailMap wrap the delegate's range views
 * in new views with the same owner. keySet builds a SortedKeySetView once and caches it.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends MapView implements SortedMap {
    public SortedSet sortedKeySet;
    public final GroupedMap owner;

    public SortedMapView(GroupedMap owner, SortedMap delegate) {
        super(owner, delegate);
        this.owner = owner;
    }

    public SortedMap delegate() {
        return (SortedMap) backingMap;
    }

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        SortedMap map = delegate().subMap(fromKey, toKey);
        // Range views nest: headMap of a subMap wraps the delegate's narrower range, again with
        // the same owner.
        return new SortedMapView(owner, map);
    }

    @Override
    public SortedMap headMap(Object toKey) {
        SortedMap map = delegate().headMap(toKey);
        return new SortedMapView(owner, map);
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        SortedMap map = delegate().tailMap(fromKey);
        return new SortedMapView(owner, map);
    }

    @Override
    public final Object firstKey() {
        return delegate().firstKey();
    }

    @Override
    public final Object lastKey() {
        return delegate().lastKey();
    }

    @Override
    public Set keySet() {
        return lazyKeySet();
    }

    public SortedSet lazyKeySet() {
        // The key set is created on the first call and reused after that, so keySet returns the
        // same object each time; subclasses can change what gets built by overriding createKeySet.
        SortedSet sortedKeySet = this.sortedKeySet;
        if (sortedKeySet == null) {
            sortedKeySet = createKeySet();
            this.sortedKeySet = sortedKeySet;
        }
        return sortedKeySet;
    }

    public SortedSet createKeySet() {
        return new SortedKeySetView(owner, delegate());
    }
}
