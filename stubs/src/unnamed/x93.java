// Stands in for the R8-renamed holder of the default reporter that ri0.runAndReport uses.
package unnamed;

public final class x93 {
    public static final q72 a = new q72();

    private x93() {
    }
}
