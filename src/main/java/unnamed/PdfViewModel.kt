package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PdfViewModel(
    savedStateHandle: SavedStateHandle,
    private val pdfRepository: PdfStreamOpener,
    private val pdfLoader: SessionRepository,
) : ViewModel() {

    val title: String = savedStateHandle["title"] ?: ""
    /**
     * source is required; construction fails if the saved state lacks it.
     */
    val source: String = savedStateHandle["source"] ?: error("Required value was null.")
    val courseId: String? = savedStateHandle["courseId"]
    val documentId: String? = savedStateHandle["documentId"]

    private val documentState = MutableStateFlow<UiState<Any>>(UiState.Idle)
    val document: StateFlow<UiState<Any>> = documentState.asStateFlow()

    init {
        viewModelScope.launch {
            // Open failures become an Error state instead of escaping the coroutine.
            documentState.value = try {
                UiState.Success(pdfRepository.open(source))
            } catch (e: Exception) {
                UiState.Error(e.message ?: "Could not open this PDF")
            }
            // The session is recorded after the open attempt, whether or not it succeeded.
            loadDocument()
        }
    }

    // Records a read session; failures are ignored.
    suspend fun loadDocument() {
        val id = courseId ?: return
        val documentId = documentId ?: return
        runCatching {
            pdfLoader.recordSession(id, documentId, EventType.PDF_READ)
        }
    }

    /**
     * Only a successfully opened document holds a handle to close.
     */
    override fun onCleared() {
        val value = (documentState.value as? UiState.Success<*>)?.value
        (value as PdfDocumentHandle?)?.close()
    }
}
