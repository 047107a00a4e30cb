// Stands in for the package-private view classes of androidx.collection.ArrayMap (collection
// 1.2.0): ArrayMap.EntrySet, ArrayMap.KeySet and ArrayMap.ValueCollection, used by IndexedMap (a
// copy of ArrayMap). They are live views over a SimpleArrayMap, written on its public index API.
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ArrayMapViews {
  private ArrayMapViews() {}

  /** Walks the map by index; remove() removes the last returned index. */
  abstract static class IndexIterator<T> implements Iterator<T> {
    final SimpleArrayMap map;
    int index = -1;
    boolean canRemove;

    IndexIterator(SimpleArrayMap map) {
      this.map = map;
    }

    abstract T elementAt(int index);

    @Override
    public boolean hasNext() {
      return index + 1 < map.size();
    }

    @Override
    public T next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      index++;
      canRemove = true;
      return elementAt(index);
    }

    @Override
    public void remove() {
      if (!canRemove) {
        throw new IllegalStateException();
      }
      map.removeAt(index);
      index--;
      canRemove = false;
    }
  }

  /** ArrayMap.EntrySet: entries write through to the map with setValue. */
  public static final class EntrySet extends AbstractSet<Map.Entry> {
    final SimpleArrayMap map;

    public EntrySet(SimpleArrayMap map) {
      this.map = map;
    }

    @Override
    public Iterator<Map.Entry> iterator() {
      return new IndexIterator<Map.Entry>(map) {
        @Override
        Map.Entry elementAt(int index) {
          // Each step makes a new entry bound to its index, so an entry kept after a later next()
          // still reads its own mapping, and it throws ConcurrentModificationException only when
          // the map's size has changed. ArrayMap's entry iterator instead returns itself as the
          // entry, so a kept entry follows the iterator to later indices, and reading it before
          // next() or after remove() throws IllegalStateException.
          return new IndexEntry(map, index);
        }
      };
    }

    @Override
    public int size() {
      return map.size();
    }
  }

  /** ArrayMap.KeySet: removal removes the mapping. */
  public static final class KeySet extends AbstractSet {
    final SimpleArrayMap map;

    public KeySet(SimpleArrayMap map) {
      this.map = map;
    }

    @Override
    public Iterator iterator() {
      return new IndexIterator<Object>(map) {
        @Override
        Object elementAt(int index) {
          return map.keyAt(index);
        }
      };
    }

    @Override
    public int size() {
      return map.size();
    }

    @Override
    public boolean contains(Object o) {
      return map.containsKey(o);
    }

    @Override
    public boolean remove(Object o) {
      int index = map.indexOfKey(o);
      if (index >= 0) {
        map.removeAt(index);
        return true;
      }
      return false;
    }

    @Override
    public void clear() {
      map.clear();
    }
  }

  /** ArrayMap.ValueCollection: removal removes the first mapping with that value. */
  public static final class ValueCollection extends AbstractCollection {
    final SimpleArrayMap map;

    public ValueCollection(SimpleArrayMap map) {
      this.map = map;
    }

    @Override
    public Iterator iterator() {
      return new IndexIterator<Object>(map) {
        @Override
        Object elementAt(int index) {
          return map.valueAt(index);
        }
      };
    }

    @Override
    public int size() {
      return map.size();
    }

    @Override
    public boolean contains(Object o) {
      return map.containsValue(o);
    }

    @Override
    public void clear() {
      map.clear();
    }
  }

  /** ArrayMap.MapIterator's entry: reads and writes the map at a fixed index. */
  static final class IndexEntry implements Map.Entry {
    final SimpleArrayMap map;
    final int index;
    final int expectedSize;

    IndexEntry(SimpleArrayMap map, int index) {
      this.map = map;
      this.index = index;
      this.expectedSize = map.size();
    }

    private void checkUnchanged() {
      if (map.size() != expectedSize) {
        throw new ConcurrentModificationException();
      }
    }

    @Override
    public Object getKey() {
      checkUnchanged();
      return map.keyAt(index);
    }

    @Override
    public Object getValue() {
      checkUnchanged();
      return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
      checkUnchanged();
      return map.setValueAt(index, value);
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Map.Entry e = (Map.Entry) o;
      Object key = getKey();
      Object value = getValue();
      return (key == null ? e.getKey() == null : key.equals(e.getKey()))
          && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    @Override
    public int hashCode() {
      Object key = getKey();
      Object value = getValue();
      return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
      return getKey() + "=" + getValue();
    }
  }
}
