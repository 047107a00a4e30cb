// Stands in for the R8-merged interface whose reset() CodecDelegate implements (a no-op for every
// delegate it holds).
package unnamed;

public interface CodecHook {
    void reset();
}
