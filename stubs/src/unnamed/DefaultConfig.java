// Stands in for a library class, not identified, that ProfileInstallerSupport() reads through
// DefaultConfigs.current only to have it initialized. None of its members is used.
package unnamed;

public final class DefaultConfig {}
