// Stands in for a library interface of FocusTickerAndGifCodec, not identified: its one method, g, hands out a new
// FactoryValue.
package unnamed;

public interface ValueFactory {
    FactoryValue g();
}
