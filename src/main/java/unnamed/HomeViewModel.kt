package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * The home feed: the course groups to explore ([feedState]) and the student's own courses
 * ([myCourses]). Both reload whenever [counter] changes (the state view's retry bumps it).
 */
class HomeViewModel(
    private val catalog: CatalogSource,
    private val subscriptions: SubscriptionRepository,
) : ViewModel() {
    /** Reload trigger: every new value loads the feed again. */
    @JvmField
    val counter = MutableStateFlow(0)

    /** Idle while loading, then the groups or the error's message. */
    @JvmField
    val feedState: StateFlow<UiState<List<CourseGroupItem>>> = counter
        .transformLatest {
            emit(UiState.Idle)
            emit(
                try {
                    UiState.Success(catalog.fetchSubjects())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    UiState.Error(e.message.orEmpty())
                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Idle)

    /**
     * The subscribed courses, in catalogue order; a course listed in two groups is shown once.
     * Empty until loaded, and when either load fails.
     */
    @JvmField
    val myCourses: StateFlow<List<CourseDetail>> = counter
        .transformLatest {
            emit(
                try {
                    // The subscription list decides which courses are the student's.
                    val subscribed = subscriptions.subscribedCourseIds().toSet()
                    catalog.fetchSubjects().flatMap { it.courses }
                        .filter { it.id in subscribed }
                        .distinctBy { it.id }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    emptyList()
                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())
}
