// Stands in for a library class, not identified, that a ProfileInstallerSupport constructor takes
// and does not keep. None of its members is used there.
package unnamed;

public final class InputComponent {}
