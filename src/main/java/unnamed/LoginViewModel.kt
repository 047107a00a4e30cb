package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Login screen (v2, phone + password on a bound device): [authRepository] signs in
 * (AuthFlowContinuation action 1); [events] carries where the login leads.
 */
class LoginViewModel(@JvmField val authRepository: AuthRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(SignupState())

    @JvmField
    val events = MutableSharedFlow<VerifyEvent>()
}
