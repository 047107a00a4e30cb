package unnamed

/** A support ticket and its conversation; times are the server's ISO-8601 strings. */
data class Ticket(
    val id: String,
    val category: String,
    val subject: String,
    val status: String,
    val createdAt: String,
    val lastMessageAt: String,
    val messages: List<TicketMessage>,
)

/** One message of a ticket; [from] tells the student's from the support team's. */
data class TicketMessage(
    val from: String,
    val adminName: String?,
    val body: String,
    val at: String,
)
