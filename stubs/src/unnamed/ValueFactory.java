// Stands in for a library interface of ri0, not identified: its one method, g, hands out a new
// FactoryValue.
package unnamed;

public interface ValueFactory {
    FactoryValue g();
}
