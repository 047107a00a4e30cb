// Stands in for the R8-merged class a fresh instance of which CodecDelegate's no-argument
// constructor holds as its delegate; no method of CodecDelegate reads it.
package unnamed;

public final class ByteData {
}
