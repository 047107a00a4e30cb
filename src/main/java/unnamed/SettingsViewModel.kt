package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quabenia.educationlibrary.data.remote.dto.JoinLibraryDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The Profile screen's library card: the student's library as the server has it, and changing it
 * by a join code (the library API of J26).
 */
class SettingsViewModel(
    private val libraryRepository: LibraryRepository,
    private val errorMapper: ApiErrorMapper,
) : ViewModel() {
    private val current = MutableStateFlow<LeagueInfo?>(null)
    private val known = MutableStateFlow<List<LeagueInfo>>(emptyList())
    private val loading = MutableStateFlow(false)
    private val messageFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val eventFlow = MutableSharedFlow<LeagueInfo>(extraBufferCapacity = 1)

    /** The student's library; null while unknown or when the student has none. */
    @JvmField
    val library: StateFlow<LeagueInfo?> = current

    /** The libraries this screen has seen for the student, the current one last. */
    @JvmField
    val libraries: StateFlow<List<LeagueInfo>> = known

    @JvmField
    val libraryLoading: StateFlow<Boolean> = loading

    /** Error messages to show. */
    @JvmField
    val messages: SharedFlow<String> = messageFlow

    /** The library joined, once per change. */
    @JvmField
    val events: SharedFlow<LeagueInfo> = eventFlow

    init {
        viewModelScope.launch {
            val me = try {
                errorMapper.safeCall { libraryRepository.api.getMe() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageFlow.tryEmit(e.message ?: "")
                return@launch
            }
            me.library?.let { ref -> show(LeagueInfo(ref.id, ref.name, ref.city)) }
        }
    }

    fun changeLibrary(joinCode: String) {
        if (loading.value) return
        loading.value = true
        viewModelScope.launch {
            try {
                val joined = errorMapper.safeCall { libraryRepository.api.joinLibrary(JoinLibraryDto(joinCode)) }
                val info = LeagueInfo(joined.library.id, joined.library.name, joined.library.city)
                show(info)
                eventFlow.emit(info)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageFlow.emit(e.message ?: "")
            } finally {
                loading.value = false
            }
        }
    }

    private fun show(info: LeagueInfo) {
        current.value = info
        known.value = known.value.filter { it.id != info.id } + info
    }
}
