// Stands in for com.google.common.collect.ImmutableList.SubList (package-private in Guava): a view
// of length elements of an ImmutableList (a copy of Guava's ImmutableList) starting at offset.
package unnamed;

import com.google.common.base.Preconditions;

public final class ImmutableSubList extends ImmutableList {
  public final ImmutableList parent;
  public final int offset;
  public final int length;

  public ImmutableSubList(ImmutableList parent, int offset, int length) {
    this.parent = parent;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public int size() {
    return length;
  }

  @Override
  public Object get(int index) {
    Preconditions.checkElementIndex(index, length);
    return parent.get(index + offset);
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex) {
    Preconditions.checkPositionIndexes(fromIndex, toIndex, length);
    return parent.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public boolean isPartialView() {
    return true;
  }
}
