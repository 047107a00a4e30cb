// Stands in for a library class, not identified, whose static field current
// ProfileInstallerSupport() reads only to have the class initialized.
package unnamed;

public final class DefaultConfigs {
  public static DefaultConfig current = new DefaultConfig();

  private DefaultConfigs() {}
}
