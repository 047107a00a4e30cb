package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forgot-password screen: the phone is checked by ClickHandler case 5, the reset code is asked for
 * by SuspendTask case 6 through [authRepository]; [state] is the form and [events] opens the
 * verify-code screen (purpose RESET).
 */
class ForgotPasswordViewModel(@JvmField val authRepository: AuthRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(SignupState())

    @JvmField
    val events = MutableSharedFlow<VerifyCodeEvent>()
}
