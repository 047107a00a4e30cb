/*
 * Wraps the remote calls for banners and tickets in dataSource.safeCall and maps the returned DTOs
 * into domain Banner and Ticket values. Every public method goes through safeCall, so errors are
 * handled by the ApiErrorMapper. List responses are read from their items field and mapped one by
 * one.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.BannerDto
import com.quabenia.educationlibrary.data.remote.dto.CreateTicketDto
import com.quabenia.educationlibrary.data.remote.dto.TicketDto

/**
 * Repository combinado de Tickets + Banners.
 */
class TicketRepository(
    val api: ConfigRepository,
    val dataSource: ApiErrorMapper,
) {
    // ── Banners ──────────────────────────────────────────────────────────────

    suspend fun getBanners(): List<Banner> =
        dataSource.safeCall { api.getBanners() }.items.map { it.toBanner() }

    // ── Tickets ──────────────────────────────────────────────────────────────

    suspend fun createTicket(
        type: String,
        subject: String,
        email: String,
        description: String?,
        accountId: String?,
    ): Ticket {
        val dto = CreateTicketDto(type, subject, email, description)
        val response = dataSource.safeCall {
            // With a non-null accountId the ticket is submitted for that account; with null it
            // goes through submitAnonymousTicket.
            if (accountId != null) api.submitTicket(accountId, dto)
            else api.submitAnonymousTicket(dto)
        }
        return response.toTicket()
    }

    suspend fun getTicket(id: String): Ticket =
        dataSource.safeCall { api.getTicket(id) }.toTicket()

    suspend fun getTickets(): List<Ticket> =
        dataSource.safeCall { api.getTickets() }.items.map { it.toTicket() }
}

// ── DTO → Domain ─────────────────────────────────────────────────────────────

private fun BannerDto.toBanner() = Banner(
    id = id,
    title = title,
    subtitle = subtitle,
    imageUrl = imageUrl,
    action = action?.let { BannerAction(it.type, it.value) } ?: BannerAction.NONE,
)

/**
 * Each message DTO becomes a TicketMessage built from its from, adminName, body and at fields, and
 * the list keeps its order.
 */
private fun TicketDto.toTicket() = Ticket(
    id = id,
    category = category,
    subject = subject,
    status = status,
    createdAt = createdAt,
    lastMessageAt = lastMessageAt,
    messages = messages.map { TicketMessage(it.from, it.adminName, it.body, it.at) },
)
