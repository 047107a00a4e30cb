// Stands in for com.google.common.collect.ImmutableList.Itr and its base AbstractIndexedListIterator
// (package-private in Guava): a read-only list iterator over an ImmutableList (a copy of Guava's
// ImmutableList), starting at position.
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends UnmodifiableListIterator {
  public final ImmutableList list;
  private final int size;
  private int position;

  public ImmutableListIterator(ImmutableList list, int position) {
    Preconditions.checkPositionIndex(position, list.size());
    this.list = list;
    this.size = list.size();
    this.position = position;
  }

  @Override
  public boolean hasNext() {
    return position < size;
  }

  @Override
  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return list.get(position++);
  }

  @Override
  public int nextIndex() {
    return position;
  }

  @Override
  public boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return list.get(--position);
  }

  @Override
  public int previousIndex() {
    return position - 1;
  }
}
