package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubmitTicketContinuation(
    private val store: TicketStore,
    private val type: Int,
    private val subject: String,
    private val email: String,
    private val description: String,
) {
    suspend operator fun invoke() {
        val currentStore = store

        // Any failure, including from createTicket, is captured here, so isLoading is cleared on
        // both outcomes below.
        val result = runCatching {
            val repository = currentStore.repository
            // An index outside TicketStore.types, such as -1 or types.size, falls back to "OTHER"
            // instead of throwing.
            val typeKey = TicketStore.types.getOrElse(type) { "OTHER" }
            val sanitizedSubject = subject.trim()
            val sanitizedEmail = email.trim()
            // A whitespace-only description becomes null, so it is sent as absent rather than
            // empty.
            val sanitizedDescription = description.trim().ifBlank { null }

            repository.createTicket(
                typeKey,
                sanitizedSubject,
                sanitizedEmail,
                sanitizedDescription,
                currentStore.accountId
            )
        }

        if (result.isSuccess) {
            currentStore.uiState.update { it.copy(isLoading = false) }
            currentStore.events.emit(Unit)
            // Refresh in a separate coroutine once the ticket was created.
            if (currentStore.reloadAfterSubmit) {
                // The reload runs in viewModelScope, so this call returns without waiting for it.
                currentStore.viewModelScope.launch { currentStore.loadTickets() }
            }
        }

        result.exceptionOrNull()?.let { error ->
            currentStore.uiState.update { it.copy(isLoading = false, error = error.toUserMessage()) }
        }
    }
}
