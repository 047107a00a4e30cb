package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Changing the password of the signed-in student (current and new password, AuthFlowContinuation
 * action 0); [events] carries a [MessageEvent] or an [ErrorTextEvent].
 */
class ChangePasswordViewModel(@JvmField val authRepository: AuthRepository) : ViewModel() {
    @JvmField
    val events = MutableSharedFlow<Any>()
}

/** A message given as a string resource. */
data class MessageEvent(@JvmField val message: Int)

/** A message given as text. */
data class ErrorTextEvent(@JvmField val message: String)
