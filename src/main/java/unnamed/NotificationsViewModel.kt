package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The notifications inbox: null while loading, then the list. Opening the inbox marks every
 * notification read.
 */
class NotificationsViewModel(
    private val repository: NotificationRepository,
) : ViewModel() {
    private val items = MutableStateFlow<List<AppNotification>?>(null)

    @JvmField
    val state: StateFlow<List<AppNotification>?> = items

    init {
        viewModelScope.launch {
            try {
                items.value = repository.fetchNotifications()
                // Read state is shown as loaded; the server marks them read afterwards.
                repository.refreshUnreadCount()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (items.value == null) items.value = emptyList()
            }
        }
    }
}
