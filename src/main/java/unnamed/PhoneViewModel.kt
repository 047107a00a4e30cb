package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Phone screen (v1 sign-in): [authRepository] checks the number and asks for a code
 * (AuthFlowContinuation action 3); [events] carries the number a code was sent to.
 */
class PhoneViewModel(@JvmField val authRepository: TypedWrapper) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(PhoneState())

    @JvmField
    val events = MutableSharedFlow<String>()
}
