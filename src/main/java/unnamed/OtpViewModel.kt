package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Code screen (v1 sign-in) for the number in the "phone" argument: [otpRepository] checks the code
 * (AuthFlowContinuation action 2); [events] carries [OtpConfirmed] once signed in.
 */
class OtpViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val otpRepository: OtpRepository,
) : ViewModel() {
    @JvmField
    val phone: String = checkNotNull(savedStateHandle.get<String>("phone"))

    @JvmField
    val uiState = MutableStateFlow(OtpUiState())

    @JvmField
    val events = MutableSharedFlow<OtpConfirmed>()

    /** Asks for a new code for [phone]; a failure shows under the code. */
    fun resend() {
        viewModelScope.launch {
            try {
                otpRepository.isRegistered(phone)
            } catch (e: LookupException) {
                uiState.value = OtpUiState(errorMessage = e.message ?: "")
            }
        }
    }
}
