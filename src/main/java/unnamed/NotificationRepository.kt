package unnamed

import com.quabenia.educationlibrary.data.remote.dto.NotificationPageDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class NotificationRepository(
    val configStore: ConfigStore,
    private val apiExecutor: ApiExecutor,
) {
    private val unreadCount = MutableStateFlow(0)
    val unreadCountFlow = unreadCount.asStateFlow()

    suspend fun fetchNotifications(): List<AppNotification> {
        // Mode 0 selects the fetch path; the server's unread count replaces the local one.
        val page = apiExecutor.execute(NotificationRequestLambda(this, 0)) as NotificationPageDto
        unreadCount.value = page.unread
        // An absent action becomes BannerAction.NONE; a notification counts as read once readAt is
        // set.
        return page.items.map { dto ->
            AppNotification(
                id = dto.id,
                type = dto.type,
                title = dto.title,
                body = dto.body,
                action = dto.action?.let { BannerAction(it.type, it.value) } ?: BannerAction.NONE,
                isRead = dto.readAt != null,
                timestampMillis = dto.createdAt.parseEpochMillis(),
            )
        }
    }

    suspend fun refreshUnreadCount() {
        // The local count is zeroed only if the sync returns without throwing.
        apiExecutor.execute(NotificationRequestLambda(this, 1))
        unreadCount.value = 0
    }
}
