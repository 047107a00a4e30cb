package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The Profile screen's account: the signed-in student for the header and the subscription
 * section, and logout (LogoutTask, also launched by the logout button's click).
 */
class AccountViewModel(
    @JvmField val apiService: ApiService,
) : ViewModel() {
    /** The signed-in student; null once signed out. */
    @JvmField
    val accountState: StateFlow<User?> = apiService.observeState()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** One Unit per finished logout. */
    @JvmField
    val logoutEvents = Channel<Unit>(Channel.BUFFERED)

    @JvmField
    val authEvents: Flow<Unit> = logoutEvents.receiveAsFlow()

    fun logout() {
        viewModelScope.launch(block = LogoutTask(this) as suspend CoroutineScope.() -> Unit)
    }
}
