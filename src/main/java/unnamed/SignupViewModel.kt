package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sign-up screen: SignupClickListener checks the form and starts SuspendTask case 13, which signs
 * up through [authRepository]; [state] is the form and [events] opens the verify-code screen
 * (purpose SIGNUP). The pincode field looks its district and places up live ([lookupPincode]).
 */
class SignupViewModel(@JvmField val authRepository: AuthRepository) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(SignupState())

    @JvmField
    val events = MutableSharedFlow<VerifyCodeEvent>()

    /** The pincode's district, places and state; null when the pincode is unknown. */
    suspend fun lookupPincode(code: String): PincodeResult? = authRepository.fetchPincode(code)
}
