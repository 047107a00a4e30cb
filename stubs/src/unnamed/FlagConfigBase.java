// Stands in for the library base class of TwoFlagConfig, not identified: it keeps the int and the
// two flags its constructor is given.
package unnamed;

public class FlagConfigBase {
    public final int value;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public FlagConfigBase(int value, boolean firstFlag, boolean secondFlag) {
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
