// Stands in for a library singleton, not identified, whose INSTANCE ProfileInstallerSupport()
// reads only to have the class initialized.
package unnamed;

public final class Registry {
  public static final Registry INSTANCE = new Registry();

  private Registry() {}
}
