package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Edit profile: loads "me" (SuspendContinuation3 case 6), saves the edited profile (SuspendTask
 * case 4) and looks pincodes up (PasswordValidationFunction case 0).
 */
class EditProfileViewModel(
    @JvmField val profileRepository: AccountRepository,
    @JvmField val repository: AuthRepository,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(EditProfileState())

    /** EditProfileMessage after a save, EditProfileError when it failed. */
    @JvmField
    val events = MutableSharedFlow<Any>()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch(block = SuspendContinuation3(6.toByte(), null, this) as suspend CoroutineScope.() -> Unit)
    }

    fun save(profile: UserProfile) {
        // A save already running is not started again.
        if (state.value.saving) return
        state.value = EditProfileState.copyOf(state.value, null, null, true, null, 11)
        viewModelScope.launch(block = SuspendTask(4, null, this, profile) as suspend CoroutineScope.() -> Unit)
    }

    suspend fun lookupPincode(code: String): PincodeResult? = repository.fetchPincode(code)
}
