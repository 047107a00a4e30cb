// Stands in for the library class, not identified, a fresh instance of which CodecDelegate's
// no-argument constructor holds as its delegate; no method of CodecDelegate reads it.
package unnamed;

public final class ByteData {
}
