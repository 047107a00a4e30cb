package unnamed

/**
 * State of a sign-in form (login, sign-up, verify code): a request in flight, the errors of single
 * fields as string resources keyed by field name ("phone", "password", "otp", ...), and a message
 * for the whole form.
 */
data class SignupState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val fieldErrors: Map<String, Int> = emptyMap(),
    @JvmField val message: String? = null,
)
