package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class IndexedMap extends RequestMap implements Map {
    public EntrySetView entrySetView;
    public KeySetView keySetView;
    public ValuesView valuesView;

    public IndexedMap(int n) {
        super(n);
    }

    public IndexedMap(IndexedMap map) {
        super(map);
    }

    @Override
    public final Set entrySet() {
        // Views are created on first use and the same instance is returned afterwards.
        if (this.entrySetView == null) {
            this.entrySetView = new EntrySetView(this, (byte) 0);
        }
        return this.entrySetView;
    }

    /**
     * An empty collection returns true.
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
            this.keySetView = new KeySetView(this);
        }
        return this.keySetView;
    }

    public final boolean removeAllKeys(Collection collection) {
        int i = this.count;
        for (Object obj : collection) {
            super.remove(obj);
        }
        // True only if at least one key was removed; duplicates and absent keys change nothing.
        return i != this.count;
    }

    @Override
    public final void putAll(Map from) {
        int i = this.count;
        int size = from.size();
        // Reserves room for every incoming entry up front; keys already present still count, so 5
        // entries plus 3 reserves 8 even if they overlap.
        int n = size + i;
        ensureCapacity(n);
        Set entries = from.entrySet();
        Iterator iterator = ((Collection) entries).iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            put(entry.getKey(), entry.getValue());
        }
    }


    @Override
    public final Collection values() {
        if (valuesView == null) {
            this.valuesView = new ValuesView(this);
        }
        return valuesView;
    }
}
