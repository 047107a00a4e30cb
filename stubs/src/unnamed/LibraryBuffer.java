// Stands in for the library buffer class, not identified, that
// ProfileInstallerSupport.createBuffer makes. Only its no-argument constructor is used.
package unnamed;

public final class LibraryBuffer {
  public LibraryBuffer() {}
}
