package unnamed

/**
 * What the code screen shows: a verification in flight, or an error under the code, given as a
 * string resource ([errorRes]) or as the server's text ([errorMessage], which wins).
 */
data class OtpUiState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val errorRes: Int? = null,
    @JvmField val errorMessage: String? = null,
)
