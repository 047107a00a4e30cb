package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The Profile screen's course selection: the ids of the chosen courses; empty means all courses.
 */
class CourseViewModel : ViewModel() {
    private val selected = MutableStateFlow<Set<String>>(emptySet())

    @JvmField
    val selection: StateFlow<Set<String>> = selected

    fun toggleCourse(courseId: String) {
        selected.update { if (courseId in it) it - courseId else it + courseId }
    }

    fun selectAll() {
        selected.value = emptySet()
    }
}
