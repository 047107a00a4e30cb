// Stands in for a library interface that R8 renamed (p31/p52 family in MediaHelper's supertypes)
// and that could not be identified: MediaHelper implements its one method as a plain copy.
package unnamed;

/** Gives length bytes of bytes from offset. */
public interface ByteArrayCopier {
  byte[] c(byte[] bytes, int offset, int length);
}
