// Stands in for a library interface of FocusTickerAndGifCodec, not identified: its one method, newValue, hands out a new
// FactoryValue.
package unnamed;

public interface ValueFactory {
    FactoryValue newValue();
}
