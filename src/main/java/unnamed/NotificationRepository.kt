/*
 * Sends notification calls through apiExecutor.safeCall, wrapped in NotificationRequestLambda:
 * mode 0 fetches a page and mode 1 syncs. It keeps the unread count in a private StateFlow that
 * observers read through unreadCountFlow.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.NotificationPageDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationRepository(
    val api: NotificationApi,
    private val apiExecutor: ApiErrorMapper,
) : DeviceInfo {
    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow = unreadCount.asStateFlow()

    suspend fun fetchNotifications(): List<AppNotification> {
        // The mode 0 lambda returns the page typed as Any, hence the cast.
        val page = apiExecutor.safeCall(NotificationRequestLambda(this, 0)) as NotificationPageDto
        // The count comes from the server's page, not from counting unread items.
        unreadCount.value = page.unread
        return page.items.map { dto ->
            AppNotification(
                dto.id,
                dto.type,
                dto.title,
                dto.body,
                dto.action?.let { BannerAction(it.type, it.value) } ?: BannerAction.NONE,
                dto.readAt != null,
                AppUtils.parseEpochMillis(dto.createdAt),
            )
        }
    }

    suspend fun refreshUnreadCount() {
        apiExecutor.safeCall(NotificationRequestLambda(this, 1))
        // Zeroed locally, only after safeCall returns.
        unreadCount.value = 0
    }
}
