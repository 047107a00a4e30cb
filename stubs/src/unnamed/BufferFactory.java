// Stands in for a library factory interface, not identified, that one of the library classes merged
// into ProfileInstallerSupport implements: createBuffer makes a new LibraryBuffer.
package unnamed;

public interface BufferFactory {
  Object createBuffer();
}
