package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The onboarding survey (SurveyActivity): loads the form (SuspendContinuation3 case 17), sends the
 * answers and then claims the free month the survey unlocks. The server decides whether the free
 * month may be had (once per account and per device).
 */
class SurveyViewModel(
    @JvmField val repository: SurveyRepository,
) : ViewModel() {

    @JvmField
    val state = MutableStateFlow<SurveyState>(SurveyIdle)

    /** The answers typed and picked so far; kept here so they outlive the screen's views. */
    @JvmField
    val answers = SurveyAnswers()

    /** One-shot messages the screen shows as a toast. */
    @JvmField
    val resultEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

    init {
        load()
    }

    fun load() {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            EmptyCoroutineContext,
            CoroutineStart.DEFAULT,
            SuspendContinuation3(17.toByte(), null, this) as suspend CoroutineScope.() -> Unit,
        )
    }

    /**
     * Sends [answers] when every required question has one; otherwise marks the unanswered ones.
     * A failed send keeps the form and shows the message.
     */
    fun submit() {
        val loaded = state.value as? SurveyLoaded ?: return
        if (loaded.submitting) return
        val missing = loaded.content.questions
            .filter { it.required && !isAnswered(it, answers) }
            .map { it.id }
            .toSet()
        if (missing.isNotEmpty()) {
            state.value = loaded.copy(answeredIds = missing)
            return
        }
        state.value = loaded.copy(submitting = true, answeredIds = emptySet())
        val list = ArrayList<SurveyAnswer>()
        for (question in loaded.content.questions) {
            if (!isAnswered(question, answers)) continue
            if (question.type == QuestionType.TEXT) {
                list.add(SurveyAnswer(question.id, emptyList(), answers.textAnswers[question.id]?.trim()))
            } else {
                list.add(SurveyAnswer(question.id, answers.choiceAnswers[question.id].orEmpty(), null))
            }
        }
        viewModelScope.launch {
            runCatching { repository.submitSurvey(list) }
                .onSuccess { status ->
                    val outcome = if (status.freeMonth.status == FreeMonthStatus.AVAILABLE) {
                        claimFreeMonth()
                    } else {
                        SurveyOutcome(SurveyOutcomeStatus.THANKS, null)
                    }
                    state.value = SurveyResult(outcome)
                }
                .onFailure {
                    state.value = loaded.copy(submitting = false, answeredIds = emptySet())
                    resultEvent.emit(ErrorUtils.wrap(it))
                }
        }
    }

    private suspend fun claimFreeMonth(): SurveyOutcome =
        runCatching { repository.claimFreeMonth() }.fold(
            onSuccess = { month ->
                val expiresAt = month.expiresAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
                SurveyOutcome(SurveyOutcomeStatus.FREE_MONTH_STARTED, expiresAt)
            },
            onFailure = {
                val status = when ((it as? ApiException)?.code) {
                    "FREE_MONTH_USED" -> SurveyOutcomeStatus.FREE_MONTH_USED
                    "FREE_MONTH_DEVICE_USED" -> SurveyOutcomeStatus.FREE_MONTH_DEVICE_USED
                    else -> SurveyOutcomeStatus.FREE_MONTH_FAILED
                }
                SurveyOutcome(status, null)
            },
        )

    private fun isAnswered(question: SurveyQuestion, answers: SurveyAnswers): Boolean =
        if (question.type == QuestionType.TEXT) {
            !answers.textAnswers[question.id].isNullOrBlank()
        } else {
            !answers.choiceAnswers[question.id].isNullOrEmpty()
        }
}
