package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sends [input] through [repository] (ProgressCoroutine case 1): a [SubmitFailure] shows its
 * message in [uiState]; anything else sends [SubmitSucceeded] on [events].
 */
class SubmitViewModel(
    @JvmField val repository: SubmitRepository,
    @JvmField val input: Any?,
) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(SubmitUiState(null, null, 0))

    @JvmField
    val events = Channel<Any>(Channel.BUFFERED)
}

fun interface SubmitRepository {
    /** A [SubmitFailure] when the send failed; any other value when it went through. */
    suspend fun submit(input: Any?): Any?
}

class SubmitFailure(@JvmField val message: String?)

object SubmitSucceeded

/** The form's state: its value, the error shown, and its status (3 after a failed send). */
data class SubmitUiState(
    @JvmField val value: Any?,
    @JvmField val message: String?,
    @JvmField val status: Int,
)
