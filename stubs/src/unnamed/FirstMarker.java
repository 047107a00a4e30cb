// Stands in for a library interface of FocusTickerAndGifCodec, not identified; FocusTickerAndGifCodec overrides no method of it, so it
// declares none.
package unnamed;

public interface FirstMarker {
}
