// Stands in for com.google.common.collect.ImmutableList.Builder (Guava), whose constructor taking
// a capacity is package-private. Only that constructor is called, by ImmutableList (a copy of
// Guava's ImmutableList).
package unnamed;

public final class ImmutableListBuilder {
  public Object[] contents;
  public int size;

  public ImmutableListBuilder(int capacity) {
    this.contents = new Object[capacity];
    this.size = 0;
  }
}
