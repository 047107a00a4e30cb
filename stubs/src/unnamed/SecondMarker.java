// Stands in for a second library interface of FocusTickerAndGifCodec, not identified; FocusTickerAndGifCodec overrides no method of it,
// so it declares none.
package unnamed;

public interface SecondMarker {
}
