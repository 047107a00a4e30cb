package unnamed;

/**
 * Adds nothing to FlagConfigBase. The int and both flags pass straight through.
 */
public final class TwoFlagConfig extends FlagConfigBase {
    public TwoFlagConfig(int value, boolean firstFlag, boolean secondFlag) {
        super(value, firstFlag, secondFlag);
    }
}
