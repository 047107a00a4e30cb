package unnamed

/** Failures as the screens show them. */
object ErrorUtils {
    /**
     * The error's own message (the API errors carry the text to show), or a generic one when it
     * has none.
     */
    @JvmStatic
    fun wrap(error: Throwable): String =
        error.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Please try again."
}
