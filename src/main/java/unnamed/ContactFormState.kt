package unnamed

/**
 * The contact form's state: whether a ticket is being sent, the last error, and the student's
 * queries (signed in only).
 */
data class ContactFormState(
    @JvmField val submitting: Boolean = false,
    @JvmField val error: String? = null,
    @JvmField val tickets: List<Ticket> = emptyList(),
) {
    /** The queries part is shown once there is at least one query. */
    val isSuccess: Boolean get() = tickets.isNotEmpty()

    companion object {
        /** copy with a mask: each set bit (1 submitting, 2 error, 4 tickets) keeps that field. */
        @JvmStatic
        fun copy(state: ContactFormState, submitting: Boolean, error: String?, tickets: List<Ticket>?, mask: Int): ContactFormState =
            ContactFormState(
                if (mask and 1 != 0) state.submitting else submitting,
                if (mask and 2 != 0) state.error else error,
                if (mask and 4 != 0) state.tickets else tickets ?: emptyList(),
            )
    }
}
