package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Verify-code screen for sign-up, a new device and a password reset. The screen's arguments
 * (VerifyCodeEvent.toArgs, LoginCoroutine) give the purpose, the request id and the phone the code
 * went to; the code itself is checked by AuthFlowContinuation's verify action, which sets [state]
 * and sends the outcome on [events].
 */
class VerifyCodeViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val authRepository: AuthRepository,
) : ViewModel() {
    @JvmField
    val purpose: OtpPurpose = savedStateHandle.get<OtpPurpose>(KEY_PURPOSE) ?: OtpPurpose.SIGNUP

    /** The id the code was issued under; a resent code replaces it. */
    @JvmField
    var requestId: String = savedStateHandle.get<String>(KEY_REQUEST_ID).orEmpty()

    /** The phone number the code was sent to. */
    @JvmField
    val destination: String = savedStateHandle.get<String>(KEY_DESTINATION).orEmpty()

    /** New device only: the device changes the account has left. */
    @JvmField
    val retryCountdown: Int = savedStateHandle.get<Int>(KEY_CHANGES_LEFT) ?: 0

    /** New device only: whether confirming this device uses up one of the changes. */
    @JvmField
    val isNewDevice: Boolean = savedStateHandle.get<Boolean>(KEY_COUNTS_AS_CHANGE) ?: false

    @JvmField
    val state = MutableStateFlow(SignupState())

    @JvmField
    val events = MutableSharedFlow<VerifyEvent>()

    /**
     * Sends a new password-reset code to [destination] (ForgotPasswordLambda case 1); the new
     * request id is the one the code is then verified under. Ignored while a request runs.
     */
    fun resend() {
        if (state.value.isLoading) return
        state.value = SignupState(isLoading = true)
        viewModelScope.launch {
            state.value = try {
                val requested = authRepository.errorMapper.safeCall {
                    (ForgotPasswordLambda(authRepository, destination, null, 1) as suspend () -> Any?)() as OtpRequestedDto
                }
                requestId = requested.requestId
                SignupState()
            } catch (e: UploadException) {
                SignupState(message = e.message)
            }
        }
    }

    companion object {
        const val KEY_PURPOSE = "purpose"
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_DESTINATION = "destination"
        const val KEY_CHANGES_LEFT = "changesLeft"
        const val KEY_COUNTS_AS_CHANGE = "countsAsChange"
    }
}
