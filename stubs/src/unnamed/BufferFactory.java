// Stands in for a library factory interface, not identified, that one of the library classes
// merged into ProfileInstallerSupport implements: createBuffer makes a new ByteBuffer2.
package unnamed;

public interface BufferFactory {
  Object createBuffer();
}
