// Stands in for the library interface, not identified, whose reset() CodecDelegate implements (a
// no-op for every delegate it holds).
package unnamed;

public interface CodecHook {
    void reset();
}
