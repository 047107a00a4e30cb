/*
 * Opens a PDF from navigation arguments and exposes the outcome as a StateFlow. A missing "source"
 * makes construction throw IllegalStateException. A missing "title" becomes empty. Creation
 * launches the open in viewModelScope, stores Success or Error, then records a read session.
 * onCleared closes the opened handle.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PdfViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val downloader: PdfStreamOpener,
    private val sessions: SessionRepository,
) : ViewModel() {

    @JvmField
    val title: String = savedStateHandle["title"] ?: ""
    @JvmField
    val source: String = savedStateHandle["source"] ?: error("Required value was null.")
    val courseId: String? = savedStateHandle["courseId"]
    val documentId: String? = savedStateHandle["documentId"]

    /** The document's state; the retry (SuspendTask case 10) writes it too. */
    @JvmField
    val state = MutableStateFlow<Any?>(UiState.Idle)

    init {
        viewModelScope.launch {
            state.value = try {
                // Only Exception is caught. A null message falls back to a fixed text.
                UiState.Success(downloader.open(source))
            } catch (e: Exception) {
                UiState.Error(e.message ?: "Could not open this PDF")
            }
            // Runs after both success and failure, so a session is recorded even when opening
            // failed.
            onDocumentReady()
        }
    }

    // Records a read session; failures are ignored.
    suspend fun onDocumentReady() {
        // Without both courseId and documentId, no session is recorded.
        val id = courseId ?: return
        val documentId = documentId ?: return
        runCatching {
            sessions.recordSession(id, documentId, EventType.PDF_READ)
        }
    }

    override fun onCleared() {
        // Only a Success state holds a handle. Idle or Error states close nothing.
        val value = (state.value as? UiState.Success<*>)?.value
        (value as PdfDocumentHandle?)?.close()
    }
}
