// Stands in for a library interface among MediaHelper's supertypes that could not be
// identified: MediaHelper implements its one method as a plain copy.
package unnamed;

/** Gives length bytes of bytes from offset. */
public interface ByteArrayCopier {
  byte[] copyRange(byte[] bytes, int offset, int length);
}
