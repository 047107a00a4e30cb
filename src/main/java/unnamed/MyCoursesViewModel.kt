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
 * The student's subscribed courses: the server's subscription list joined with the catalogue.
 */
class MyCoursesViewModel(
    private val subscriptions: SubscriptionRepository,
    private val catalog: CatalogSource,
) : ViewModel() {
    private val reload = MutableStateFlow(0)

    /** Idle while loading, then the courses (catalogue order, each once) or the error's message. */
    @JvmField
    val state: StateFlow<UiState<List<CourseDetail>>> = reload
        .transformLatest {
            emit(UiState.Idle)
            emit(
                try {
                    // Only courses in the subscription list are shown.
                    val subscribed = subscriptions.subscribedCourseIds().toSet()
                    UiState.Success(
                        catalog.fetchSubjects().flatMap { it.courses }
                            .filter { it.id in subscribed }
                            .distinctBy { it.id }
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    UiState.Error(e.message.orEmpty())
                }
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), UiState.Idle)

    /** Loads the list again (the state view's retry). */
    fun retry() {
        reload.value = reload.value + 1
    }
}
