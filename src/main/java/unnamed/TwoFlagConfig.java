package unnamed;

/**
 * Adds nothing to FlagConfigBase. The int and both flags pass straight through.
 */
public final class TwoFlagConfig extends FlagConfigBase {
    public TwoFlagConfig(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
