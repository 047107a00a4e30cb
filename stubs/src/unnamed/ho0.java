// Stands in for an R8-renamed library class, not identified: the m40 that ri0.g builds with one
// flag, which it keeps.
package unnamed;

public final class ho0 implements m40 {
    public final boolean flag;

    public ho0(boolean flag) {
        this.flag = flag;
    }
}
