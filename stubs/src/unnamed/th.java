// Stands in for the R8-renamed library base class th of TwoFlagConfig: it keeps the int and the two
// flags its constructor is given.
package unnamed;

public class th {
    public final int value;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public th(int value, boolean firstFlag, boolean secondFlag) {
        this.value = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
