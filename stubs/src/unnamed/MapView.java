// Stands in for Guava's package-private AbstractMapBasedMultimap.AsMap: the key-to-collection map
// view of a multimap over (part of) its backing map. Lookups wrap the stored collection through the
// owner; removing a key, through the map or its entries, clears that collection and takes its values
// off the owner's count.
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MapView extends AbstractMap {
    public final Map backingMap;
    private final GroupedMap multimap;
    private Set entries;

    public MapView(GroupedMap owner, Map backingMap) {
        this.multimap = owner;
        this.backingMap = backingMap;
    }

    @Override
    public boolean containsKey(Object key) {
        try {
            return backingMap.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public Object get(Object key) {
        Collection collection;
        try {
            collection = (Collection) backingMap.get(key);
        } catch (ClassCastException | NullPointerException e) {
            return null;
        }
        return collection == null ? null : multimap.wrapCollection(key, collection);
    }

    /** Returns a copy of the removed values; the stored collection is cleared. */
    @Override
    public Object remove(Object key) {
        Collection collection = (Collection) backingMap.remove(key);
        if (collection == null) {
            return null;
        }
        Collection output = multimap.createCollection();
        output.addAll(collection);
        multimap.totalSize -= collection.size();
        collection.clear();
        return output;
    }

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public Set entrySet() {
        Set result = entries;
        if (result == null) {
            result = new AbstractSet() {
                @Override
                public Iterator iterator() {
                    Iterator delegate = backingMap.entrySet().iterator();
                    return new Iterator() {
                        Collection lastValues;

                        @Override
                        public boolean hasNext() {
                            return delegate.hasNext();
                        }

                        @Override
                        public Object next() {
                            Map.Entry entry = (Map.Entry) delegate.next();
                            lastValues = (Collection) entry.getValue();
                            Object key = entry.getKey();
                            return new SimpleImmutableEntry(key, multimap.wrapCollection(key, lastValues));
                        }

                        @Override
                        public void remove() {
                            if (lastValues == null) {
                                throw new IllegalStateException("no calls to next() since the last call to remove()");
                            }
                            delegate.remove();
                            multimap.totalSize -= lastValues.size();
                            lastValues.clear();
                            lastValues = null;
                        }
                    };
                }

                @Override
                public int size() {
                    return backingMap.size();
                }

                @Override
                public boolean contains(Object o) {
                    // Unlike Guava, whose map view returns false here when the backing entry set
                    // throws ClassCastException or NullPointerException, this stub lets either
                    // exception reach the caller.
                    return backingMap.entrySet().contains(o);
                }
            };
            entries = result;
        }
        return result;
    }
}
