// Stands in for a library interface, not identified, that one of the library classes merged into
// ProfileInstallerSupport implements. The code calls none of its members.
package unnamed;

public interface Scaler {}
