package unnamed

/**
 * What the phone screen shows: a request in flight, or an error under the number, given as a
 * string resource ([errorRes]) or as the server's text ([errorMessage], which wins).
 */
data class PhoneState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorRes: Int? = null,
    @JvmField val errorMessage: String? = null,
)
