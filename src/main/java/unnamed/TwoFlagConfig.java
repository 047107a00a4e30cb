package unnamed;

/**
 * Adds nothing to th. The int and both flags pass straight through.
 */
public final class TwoFlagConfig extends th {
    public TwoFlagConfig(int i, boolean z, boolean z2) {
        super(i, z, z2);
    }
}
