// Stands in for a library class, not identified: the FactoryValue that FocusTickerAndGifCodec.newValue builds with one flag,
// which it keeps.
package unnamed;

public final class FlagValue implements FactoryValue {
    public final boolean flag;

    public FlagValue(boolean flag) {
        this.flag = flag;
    }
}
