package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The Profile progress loader's view model (StudentLibraryLoader case 2): the last load error. */
class ProgressViewModel : ViewModel() {
    /** The message of the last failed progress load; null when none failed. */
    @JvmField
    val errorMessage = MutableStateFlow<String?>(null)
}
