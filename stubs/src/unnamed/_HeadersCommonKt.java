// Stands in for okhttp3.internal._HeadersCommonKt (OkHttp 5; not in the OkHttp 4.12 on the class
// path): the name/value accessors that Headers (a copy of okhttp3.Headers) uses.
package unnamed;

public final class _HeadersCommonKt {

  /** The name of the header pair at index; throws IndexOutOfBoundsException when out of range. */
  public static String commonName(Headers headers, int index) {
    String[] namesAndValues = headers.namesAndValues;
    int i = index * 2;
    if (i < 0 || i >= namesAndValues.length) {
      throw new IndexOutOfBoundsException("name[" + index + "]");
    }
    return namesAndValues[i];
  }

  /** The value of the header pair at index; throws IndexOutOfBoundsException when out of range. */
  public static String commonValue(Headers headers, int index) {
    String[] namesAndValues = headers.namesAndValues;
    int i = index * 2 + 1;
    if (i < 0 || i >= namesAndValues.length) {
      throw new IndexOutOfBoundsException("value[" + index + "]");
    }
    return namesAndValues[i];
  }

  private _HeadersCommonKt() {}
}
