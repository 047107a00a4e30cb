// Stands in for a library interface, not identified, that CompositeCallback joins with
// FirstCallback; no member of it is called.
package unnamed;

public interface SecondCallback {
}
