package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quabenia.educationlibrary.data.remote.dto.JoinCodeDto
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The league tab: this week's board of the student's library, the prompt to join a library by
 * code while the student has none ([joinOpen]), and the anonymity switch.
 */
class LeagueViewModel(
    private val repository: LeagueRepository,
    private val libraries: LibraryRepository,
    private val joinApi: ConfigRepository,
    private val errorMapper: ApiErrorMapper,
) : ViewModel() {

    private val mutableState = MutableStateFlow<UiState<LeagueBoard>>(UiState.Idle)

    @JvmField
    val state: StateFlow<UiState<LeagueBoard>> = mutableState.asStateFlow()

    /** True while the board failed with NO_LIBRARY: the state view's button opens the join prompt. */
    @JvmField
    val joinOpen = MutableStateFlow(false)

    private val eventChannel = Channel<Outcome>(Channel.BUFFERED)

    /** The outcome of each join: the joined library, or the failure. */
    @JvmField
    val events: Flow<Outcome> = eventChannel.receiveAsFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            mutableState.value = UiState.Idle
            mutableState.value = try {
                val board = repository.load()
                joinOpen.value = false
                UiState.Success(board)
            } catch (e: JoinLibraryRequired) {
                joinOpen.value = true
                UiState.Error(e.message ?: "")
            } catch (e: Exception) {
                UiState.Error(ErrorMessages.toMessage(e))
            }
        }
    }

    /** Joins the library of [code] (trimmed and upper-cased, as the server keeps codes) and reloads the board. */
    fun joinByCode(code: String) {
        viewModelScope.launch {
            val outcome = try {
                val library = errorMapper.safeCall { joinApi.joinByCode(JoinCodeDto(code.trim().uppercase())) }.library
                Outcome.success(LeagueInfo(library.id, library.name, library.city))
            } catch (e: Exception) {
                Outcome.failure(e)
            }
            eventChannel.send(outcome)
            if (Outcome.exceptionOrNull(outcome.value) == null) refresh()
        }
    }

    /** Hides or shows the student's name on the board; the board is reloaded either way. */
    fun setAnonymous(anonymous: Boolean) {
        viewModelScope.launch {
            runCatching { errorMapper.safeCall { LeagueAnonymousUpdater(libraries, anonymous).updateLeagueAnonymous() } }
            refresh()
        }
    }
}
