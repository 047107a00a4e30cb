// Stands in for a library type, not identified: what ValueFactory.newValue returns. Nothing calls a member
// of it.
package unnamed;

public interface FactoryValue {
}
