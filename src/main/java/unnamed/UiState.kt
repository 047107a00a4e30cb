package unnamed

/** The state of a screen's content: not asked for yet, loaded, or failed with a message. */
sealed class UiState<out T> {
    object Idle : UiState<Nothing>()

    data class Success<out T>(@JvmField val value: T) : UiState<T>()

    data class Error(@JvmField val message: String) : UiState<Nothing>()
}
