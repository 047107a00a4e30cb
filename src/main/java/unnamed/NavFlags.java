package unnamed;

/**
 * Navigation settings of the auth screens.
 */
public final class NavFlags {
    /** AuthActivity runs the v2 auth graph (phone + password, device-bound) on a fresh start. */
    public static final boolean shouldSetGraph = true;

    private NavFlags() {
    }
}
