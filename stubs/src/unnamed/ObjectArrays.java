// Stands in for com.google.common.collect.ObjectArrays.checkElementsNotNull (package-private in
// Guava), used by ImmutableList (a copy of Guava's ImmutableList).
package unnamed;

public final class ObjectArrays {
  private ObjectArrays() {}

  /** Throws NullPointerException naming the first null among the first length elements. */
  public static Object[] checkElementsNotNull(Object[] array, int length) {
    for (int i = 0; i < length; i++) {
      if (array[i] == null) {
        throw new NullPointerException("at index " + i);
      }
    }
    return array;
  }
}
