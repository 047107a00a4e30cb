/*
 * Loads the student's course progress once at creation into one flow, keeps the chosen course ids
 * in another, and combines both into the screen's state. Changing the choice only recomputes the
 * summary over the list already loaded.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Profile screen's progress section: the student's courses with the chosen ones (an empty
 * choice means all courses), summed up over all courses and over the choice (ResultHandler case 9
 * draws it).
 */
class CourseViewModel(private val progress: ProgressRepository) : ViewModel() {
    private val selected = MutableStateFlow<Set<String>>(emptySet())

    private val courses = MutableStateFlow<UiState<List<CourseProgress>>>(UiState.Idle)

    @JvmField
    val selection: StateFlow<UiState<ProgressSummary>> = combine(courses, selected) { state, chosen ->
        when (state) {
            is UiState.Success -> {
                val all = state.value
                // With courses a, b and c and the choice {b}, picked holds only b; with an empty
                // choice picked is the whole list, and a chosen id that matches no course picks
                // nothing.
                val picked = if (chosen.isEmpty()) all else all.filter { it.id in chosen }
                UiState.Success(ProgressSummary(picked, chosen.isEmpty(), ProfileInstallerSupport.summarize(ArrayList(all)),
                    ProfileInstallerSupport.summarize(ArrayList(picked)),
                    all.mapTo(ArrayList()) { CourseTag(it.id, it.title, it.id in chosen) }))
            }
            is UiState.Error -> state
            else -> UiState.Idle
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Idle)

    init {
        viewModelScope.launch {
            // A failed load becomes Error with the text from ErrorMessages, and selection passes
            // that state on unchanged.
            courses.value = try {
                @Suppress("UNCHECKED_CAST")
                UiState.Success((ProgressCoroutine(3, progress).invoke(null) as LearningProgress).courses as List<CourseProgress>)
            } catch (e: Exception) {
                UiState.Error(ErrorMessages.toMessage(e))
            }
        }
    }

    fun toggleCourse(courseId: String) {
        // Tapping a chosen course drops it from the set; dropping the last one brings back the
        // all-courses view.
        selected.update { if (courseId in it) it - courseId else it + courseId }
    }

    fun selectAll() {
        selected.value = emptySet()
    }
}
