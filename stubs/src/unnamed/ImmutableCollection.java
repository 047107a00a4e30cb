// Stands in for com.google.common.collect.ImmutableCollection (Guava), whose constructor is
// package-private, so ImmutableList (a copy of Guava's ImmutableList) cannot extend the real one.
// Only the members that copy uses or overrides are kept; mutators throw as in Guava.
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class ImmutableCollection extends AbstractCollection {
  public static final Object[] EMPTY_ARRAY = new Object[0];

  ImmutableCollection() {}

  @Override
  public abstract Iterator iterator();

  /** The elements in iteration order, read-only (Guava's iterator() type). */
  public abstract UnmodifiableIterator unmodifiableIterator();

  /** This collection as an ImmutableList. */
  public abstract ImmutableList asImmutableList();

  /** True when this collection is a view over a larger backing array. */
  public abstract boolean isPartialView();

  /** Copies the elements into dst starting at offset and returns the next free index. */
  public int copyInto(int offset, Object[] dst) {
    for (Object e : this) {
      dst[offset++] = e;
    }
    return offset;
  }

  @Override
  public final Object[] toArray() {
    return toArray(EMPTY_ARRAY);
  }

  @Override
  public final Object[] toArray(Object[] other) {
    int size = size();
    if (other.length < size) {
      other = Arrays.copyOf(other, size);
    } else if (other.length > size) {
      other[size] = null;
    }
    copyInto(0, other);
    return other;
  }

  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean remove(Object object) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean removeAll(Collection oldElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean retainAll(Collection elementsToKeep) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
}
