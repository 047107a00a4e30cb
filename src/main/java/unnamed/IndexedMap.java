/*
 * Adds java.util.Map views and bulk key operations on top of SimpleArrayMap. The entry, key and
 * value views are built the first time they are asked for and then kept in the public fields, so
 * later calls return the same view object over this map. Bulk key checks and removals loop over
 * the argument and call the single-key SimpleArrayMap methods.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IndexedMap extends SimpleArrayMap implements Map {
    public ArrayMapViews.EntrySet entrySetView;
    public ArrayMapViews.KeySet keySetView;
    public ArrayMapViews.ValueCollection valuesView;

    public IndexedMap(int n) {
        super(n);
    }

    public IndexedMap(IndexedMap map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetView == null) {
            this.entrySetView = new ArrayMapViews.EntrySet(this);
        }
        return this.entrySetView;
    }

    /**
     * An empty collection returns true, and the loop stops at the first key that is not present.
     */
    public final boolean containsAllKeys(Collection elements) {
        for (Object element : elements) {
            if (!super.containsKey(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        if (this.keySetView == null) {
            this.keySetView = new ArrayMapViews.KeySet(this);
        }
        return this.keySetView;
    }

    /**
     * Keys that are not in the map are ignored. The result is true only when the size changed,
     * meaning at least one key was removed.
     */
    public final boolean removeAllKeys(Collection collection) {
        int oldSize = this.size();
        for (Object key : collection) {
            super.remove(key);
        }
        return oldSize != this.size();
    }

    @Override
    public final void putAll(Map from) {
        int oldSize = this.size();
        int size = from.size();
        // Reserves room for the case where no keys are shared: 4 existing plus 3 incoming grows
        // capacity to 7 once. Duplicate keys only leave spare slots.
        int capacity = size + oldSize;
        ensureCapacity(capacity);
        Set entries = from.entrySet();
        Iterator iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            put(entry.getKey(), entry.getValue());
        }
    }


    @Override
    public final Collection values() {
        if (valuesView == null) {
            this.valuesView = new ArrayMapViews.ValueCollection(this);
        }
        return valuesView;
    }
}
