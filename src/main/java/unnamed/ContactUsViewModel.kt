package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Contact us: sends a ticket (ClickHandler case 3 → SubmitTicketContinuation), tied to the
 * signed-in student's account or anonymous when nobody is signed in (the blocked screen), and
 * lists the student's queries.
 */
class ContactUsViewModel(
    @JvmField val repository: TicketRepository,
    tokenStorage: TokenStorage,
) : ViewModel() {
    /** The signed-in student's id; null sends tickets anonymously. */
    @JvmField
    val accountId: String? = tokenStorage.currentUser.value?.id

    /** Only a signed-in student has queries to list. */
    @JvmField
    val showHints: Boolean = accountId != null

    @JvmField
    val reloadAfterSubmit: Boolean = accountId != null

    @JvmField
    val stateFlow = MutableStateFlow(ContactFormState())

    /** One Unit per ticket sent. */
    @JvmField
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        if (showHints) {
            viewModelScope.launch { loadTickets() }
        }
    }

    suspend fun loadTickets() {
        val tickets = runCatching { repository.getTickets() }
        tickets.onSuccess { list -> stateFlow.update { it.copy(tickets = list) } }
    }

    companion object {
        /** Ticket category keys, in the order of R.array.contact_categories. */
        @JvmField
        val types: List<String> = listOf("PAYMENT", "COURSES", "ACCOUNT", "OTHER")
    }
}
