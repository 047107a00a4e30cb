package unnamed

/** A screen's content while it is being loaded. */
object LoadingState : UiState<Nothing>()
