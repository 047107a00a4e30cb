package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * One attempt of an assessment (AssessmentFragment): starts it (SuspendContinuation3 case 0),
 * takes one answer per question, counts down a test's time and submits the answers (SuspendTask
 * case 1). The course and assessment ids come from saved state.
 */
class AssessmentViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: AssessmentRepository,
    private val sessionSource: ApiService,
) : ViewModel() {

    @JvmField
    val courseId: String = checkNotNull(savedStateHandle.get<String>("courseId"))

    @JvmField
    val assessmentId: String = checkNotNull(savedStateHandle.get<String>("assessmentId"))

    /** The language picked on Course detail; null when none was passed. */
    @JvmField
    val language: String? = savedStateHandle.get<String>("language")

    /** The signed-in student; set before the attempt starts. */
    @JvmField
    var studentId: String = ""

    /** The started attempt; null until it has started. */
    @JvmField
    var session: AssessmentSession? = null

    @JvmField
    val timer = AssessmentTimer(viewModelScope)

    @JvmField
    val state = MutableStateFlow(AssessmentState())

    /** The graded attempt, once: the screen opens the result with it. */
    @JvmField
    val events = MutableSharedFlow<AssessmentResult>(extraBufferCapacity = 1)

    /** Messages of failed submits, once each. */
    @JvmField
    val errors = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        viewModelScope.launch {
            studentId = sessionSource.observeState().firstOrNull()?.id.orEmpty()
            start()
        }
    }

    /** Starts (or, after a failure, restarts) the attempt. */
    fun start() {
        launchTask(SuspendContinuation3(0.toByte(), null, this))
    }

    /** Picks option [index] of the current question, unless its answer was already checked. */
    fun select(index: Int) {
        state.update { current ->
            val question = current.questions.getOrNull(current.questionIndex)
            if (question == null || current.locked || question.id in current.submittedIds) {
                current
            } else {
                current.copy(selectedOptions = current.selectedOptions + (question.id to index))
            }
        }
    }

    /**
     * The primary button: checks the current answer (quizzes), then moves to the next question,
     * or submits on the last one.
     */
    fun next() {
        val current = state.value
        if (current.locked) return
        val question = current.questions.getOrNull(current.questionIndex) ?: return
        if (!current.hideFeedback && question.id !in current.submittedIds) {
            if (question.id !in current.selectedOptions) return
            state.value = current.copy(submittedIds = current.submittedIds + question.id)
            return
        }
        if (current.questionIndex == current.questions.lastIndex) {
            submit()
        } else {
            state.value = current.copy(questionIndex = current.questionIndex + 1)
        }
    }

    /** Goes back one question. */
    fun back() {
        state.update { if (it.locked || it.questionIndex == 0) it else it.copy(questionIndex = it.questionIndex - 1) }
    }

    /** A test's countdown reports the seconds left. */
    fun onTick(secondsLeft: Int) {
        state.update { it.copy(timeLeft = secondsLeft) }
    }

    /** Submits the answers given so far; a test also submits when its time is up. */
    fun submit() {
        val started = session ?: return
        val current = state.value
        if (current.locked) return
        timer.job?.cancel(null)
        state.value = current.copy(locked = true)
        launchTask(SuspendTask(1.toByte(), null, this, AnswerSubmission(courseId, studentId, started)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun launchTask(task: Any) {
        viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, task as suspend CoroutineScope.() -> Unit)
    }
}
