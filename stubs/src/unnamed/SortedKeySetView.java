// Stands in for Guava's package-private AbstractMapBasedMultimap.SortedKeySet: the sorted key set of
// a multimap over (part of) its sorted backing map. Removing a key clears its values and takes them
// off the owner's count; range views stay this view type.
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends AbstractSet implements SortedSet {
    private final GroupedMap owner;
    private final SortedMap map;

    public SortedKeySetView(GroupedMap owner, SortedMap map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        Iterator entries = map.entrySet().iterator();
        return new Iterator() {
            Map.Entry last;

            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                last = (Map.Entry) entries.next();
                return last.getKey();
            }

            @Override
            public void remove() {
                if (last == null) {
                    throw new IllegalStateException("no calls to next() since the last call to remove()");
                }
                Collection values = (Collection) last.getValue();
                entries.remove();
                owner.totalSize -= values.size();
                values.clear();
                last = null;
            }
        };
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        int count = 0;
        Collection values = (Collection) map.remove(key);
        if (values != null) {
            count = values.size();
            values.clear();
            owner.totalSize -= count;
        }
        return count > 0;
    }

    @Override
    public Comparator comparator() {
        return map.comparator();
    }

    @Override
    public Object first() {
        return map.firstKey();
    }

    @Override
    public Object last() {
        return map.lastKey();
    }

    @Override
    public SortedSet headSet(Object toElement) {
        return new SortedKeySetView(owner, map.headMap(toElement));
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        return new SortedKeySetView(owner, map.subMap(fromElement, toElement));
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return new SortedKeySetView(owner, map.tailMap(fromElement));
    }
}
