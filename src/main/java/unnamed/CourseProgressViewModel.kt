/*
 * Builds the course progress screen state for the course id held in the saved state, and sends
 * one-off events to the screen through a buffered channel. The state combines four observed flows:
 * the course, its quizzes, the downloads for this course only, and the feature flags. Calling
 * refresh changes a counter that restarts the whole combine, so every upstream flow is collected
 * anew. The click and download handlers check the row's locked flag before doing anything, and
 * they report results as events rather than as state.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.quabenia.educationlibrary.presentation.course.CourseRow

class CourseProgressViewModel(
    savedStateHandle: SavedStateHandle,
    private val courseObserver: CourseItemRepository,
    private val quizMetaFormatter: QuizMetaFormatter,
    private val quizRepository: QuizRepository,
    private val downloadRepository: DownloadRepository,
    private val itemOpener: CourseItemResolver,
    featureFlags: FeatureFlagRepository
) : ViewModel() {
    /**
     * The id must be present under "courseId" when the view model is created; otherwise
     * construction throws IllegalStateException.
     */
    private val courseId = savedStateHandle.get<String>("courseId") ?: error("Required value was null.")
    private val refreshTrigger = MutableStateFlow(0)
    private val eventChannel = Channel<CourseProgressEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, so two collectors would split the
     * events between them rather than both seeing every one.
     */
    val events: Flow<CourseProgressEvent> = eventChannel.receiveAsFlow()
    private val items = MutableStateFlow(emptyList<Any>())

    /**
     * The state reads Loading until the first combined value arrives, and the upstream stays
     * active for 5 seconds after the last subscriber leaves.
     */
    val uiState: StateFlow<CourseProgressUiState> = refreshTrigger
        .flatMapLatest {
            // Each new refreshTrigger value cancels the previous combine and starts a fresh one.
            combine(
                courseObserver.observeCourse(courseId),
                quizRepository.observeQuizzes(courseId),
                downloadRepository.downloadsState.map { all -> all.filterValues { it.courseId == courseId } },
                featureFlags.flags
            ) { course, quizzes, downloads, flags ->
                // The quiz and test rows carry the meta the formatter gives them (duration, window, score).
                val pdfTitles = course.course.pdfs.associateTo(LinkedHashMap()) { it.id to it.title }
                // Rows are marked locked when the course is not purchased. Quizzes for which
                // buildItem returns null get no meta entry, and a later item with the same id
                // replaces an earlier one.
                val meta = quizzes.mapNotNull { quizMetaFormatter.buildItem(it, !course.isPurchased, pdfTitles) }.associate { it.id to it.meta }
                CourseProgressUiState.Content(CourseItem(course.course, course.isPurchased, flags, meta), quizzes, downloads, flags)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), CourseProgressUiState.Loading)

    // Sends the decoded result as an event, or an error message if decoding fails.
    suspend fun openItem(request: ItemRequest) {
        // Any exception thrown by resolve becomes an ItemOpenFailed event instead of reaching the
        // caller.
        runCatching { itemOpener.resolve(request.courseId, request.itemId, request.kind) }
            .onSuccess { eventChannel.send(ItemOpened(it)) }
            .onFailure { eventChannel.send(ItemOpenFailed(errorMessage(it))) }
    }

    /** Loads the course again, e.g. after a payment. */
    fun refresh() {
        // MutableStateFlow ignores a value equal to the current one, so incrementing guarantees a
        // restart: 0 becomes 1, then 2, and so on.
        refreshTrigger.value = refreshTrigger.value + 1
    }

    /** A locked row only tells the screen to offer payment; any other row is opened. */
    fun onContentClicked(row: CourseRow.Content) {
        viewModelScope.launch {
            // A locked row only produces LockedEvent; otherwise openItem runs inside the same
            // launched coroutine.
            if (row.locked) eventChannel.send(LockedEvent)
            else openItem(ItemRequest(row.courseId, row.id, row.kind))
        }
    }

    /** Downloads the row's file; a locked row is not downloaded. */
    fun onDownload(row: CourseRow.Content) {
        viewModelScope.launch {
            if (row.locked) {
                eventChannel.send(LockedEvent)
                // Returning here stops the coroutine before saveDownload is reached.
                return@launch
            }
            // A failed download is reported with the same ItemOpenFailed event as a failed open.
            runCatching { downloadRepository.saveDownload(row.courseId, row.id, row.kind) }
                .onSuccess { eventChannel.send(DownloadDoneEvent) }
                .onFailure { eventChannel.send(ItemOpenFailed(errorMessage(it))) }
        }
    }

    /**
     * A throwable without a message yields an empty string.
     */
    private fun errorMessage(error: Throwable): String = error.message.orEmpty()
}
