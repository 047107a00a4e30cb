/*
 * Submits a contact-us ticket from the form values and writes the outcome into the view model's
 * state. The inputs are trimmed and passed to the repository's createTicket inside runCatching. On
 * success the submitting flag is cleared and a Unit event is emitted. On failure the flag is
 * cleared and the exception's message is stored as the error.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SubmitTicketContinuation(
    private val store: ContactUsViewModel,
    private val type: Int,
    private val subject: String,
    private val email: String,
    private val description: String,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val currentStore = store

        val result = runCatching {
            val repository = currentStore.repository
            // A type with no entry in types falls back to "OTHER".
            val typeKey = ContactUsViewModel.types.getOrElse(type) { "OTHER" }
            val sanitizedSubject = subject.trim()
            val sanitizedEmail = email.trim()
            // A description that is empty or only whitespace is sent as null.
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
            currentStore.stateFlow.update { it.copy(submitting = false) }
            currentStore.events.emit(Unit)
            // Refresh in a separate coroutine once the ticket was created.
            if (currentStore.reloadAfterSubmit) {
                currentStore.viewModelScope.launch { currentStore.loadTickets() }
            }
        }

        // Any exception thrown while building or sending the ticket is caught by runCatching and
        // handled here rather than leaving invoke.
        result.exceptionOrNull()?.let { error ->
            currentStore.stateFlow.update { it.copy(submitting = false, error = error.toUserMessage()) }
        }
    }
}

/** The message shown for a failed send: the server's message where it gave one. */
private fun Throwable.toUserMessage(): String? = message
