package unnamed

/**
 * What a code on the verify-code screen confirms. The screen picks its title and controls by the
 * declaration order (ordinal), so the order must stay.
 */
enum class OtpPurpose {
    /** A new account (sign-up). */
    SIGNUP,

    /** Sign-in from a device the account is not bound to yet. */
    NEW_DEVICE,

    /** A forgotten password; the new password goes with the code. */
    RESET,
}
