// Stands in for the library's marker object that stands for "no value" (Defaults.DEFAULT).
package unnamed;

public final class Sentinels {
    public static final Object EMPTY = new Object();

    private Sentinels() {
    }
}
