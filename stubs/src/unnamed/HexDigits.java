// Stands in for okio's private hex-digit decoding in ByteString.kt, which MediaHelper.decodeHex
// (a copy of ByteString.decodeHex) calls.
package unnamed;

/** The value of one hex digit. */
public final class HexDigits {
  private HexDigits() {}

  public static int decodeHexDigit(char c) {
    if (c >= '0' && c <= '9') return c - '0';
    if (c >= 'a' && c <= 'f') return c - 'a' + 10;
    if (c >= 'A' && c <= 'F') return c - 'A' + 10;
    throw new IllegalArgumentException("Unexpected hex digit: " + c);
  }
}
