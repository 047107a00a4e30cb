package unnamed;

import okio.ByteString;

/**
 * Holds the standard Base64 alphabet as bytes.
 */
public abstract class Base64Tables {
  public static final byte[] alphabet;

  static {
    // The byte at index n is the Base64 digit for the 6-bit value n, e.g. index 0 is 'A' and index
    // 63 is '/'.
    alphabet = ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();
    // The URL-safe alphabet is encoded here but not kept.
    ByteString.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
