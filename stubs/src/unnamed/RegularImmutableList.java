// Stands in for com.google.common.collect.RegularImmutableList (package-private in Guava): the
// array-backed ImmutableList of ImmutableList (a copy of Guava's ImmutableList).
package unnamed;

import com.google.common.base.Preconditions;

public final class RegularImmutableList extends ImmutableList {
  public static final RegularImmutableList EMPTY =
      new RegularImmutableList(0, ImmutableCollection.EMPTY_ARRAY);

  public final int size;
  public final Object[] array;

  /** Holds the first size elements of array, which is not copied. */
  public RegularImmutableList(int size, Object[] array) {
    this.size = size;
    this.array = array;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public boolean isPartialView() {
    return false;
  }

  @Override
  public int copyInto(int offset, Object[] dst) {
    System.arraycopy(array, 0, dst, offset, size);
    return offset + size;
  }

  @Override
  public Object get(int index) {
    Preconditions.checkElementIndex(index, size);
    return array[index];
  }
}
