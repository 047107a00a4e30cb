package unnamed

/** The text a screen shows for a failed call: the error's own message, else a general one. */
object ErrorMessages {
    @JvmStatic
    fun toMessage(error: Throwable): String =
        error.message?.takeIf { it.isNotBlank() } ?: "Something went wrong. Please try again."
}
