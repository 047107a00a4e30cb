/*
 * Sends survey requests through the runner's safeCall, maps the responses to domain models, and
 * keeps the latest free month in a StateFlow. Claiming and submitting also notify the event
 * repository after success. When the survey feature flag is off, loading returns a fixed status
 * without any request and leaves the flow unchanged.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyAnswerDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyStatusDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SurveyRepository(
    val api: SurveyApi,
    private val requestRunner: ApiErrorMapper,
    private val surveyCache: EventRepository,
) {
    /**
     * Stays null until the first claim or mapped status. Only claimFreeMonth and mapSurvey write
     * it.
     */
    private val freeMonthState = MutableStateFlow<FreeMonth?>(null)
    val freeMonthFlow: StateFlow<FreeMonth?> = freeMonthState.asStateFlow()


    suspend fun claimFreeMonth(): FreeMonth {
        // If the call or the conversion throws, the state update and notification below never run.
        val month = requestRunner.safeCall { api.claimFreeMonth() }.toFreeMonth()
        freeMonthState.value = month
        surveyCache.notifyChanged()
        return month
    }

    suspend fun loadSurveyStatus(): SurveyStatus {
        if (!FeatureFlags.surveyEnabled) {
            // Flag off: no form, marked completed, and the free month locked with 0 and no third
            // value.
            return SurveyStatus(null, true, FreeMonth(FreeMonthStatus.LOCKED, 0, null))
        }
        return mapSurvey(requestRunner.safeCall { api.getSurveyStatus() })
    }

    suspend fun submitSurvey(answers: ArrayList<SurveyAnswer>): SurveyStatus {
        // Answers keep their list order in the request.
        val dto = SubmitSurveyDto(answers.map { answer -> SurveyAnswerDto(answer.questionId, answer.value, answer.extra) })
        val status = mapSurvey(requestRunner.safeCall { api.submitSurvey(dto) })
        surveyCache.notifyChanged()
        return status
    }

    private fun mapSurvey(dto: SurveyStatusDto): SurveyStatus {
        // No survey in the response leaves the form null, while the completed flag and free month
        // are still mapped.
        val form = dto.survey?.let { survey ->
            SurveyForm(
                mandatory = survey.mandatory,
                title = survey.title,
                intro = survey.intro?.takeIf { it.isNotBlank() },
                questions = survey.questions.mapNotNull { question ->
                    val type = runCatching { QuestionType.valueOf(question.type) }.getOrNull() ?: return@mapNotNull null
                    SurveyQuestion(
                        id = question.id, type = type, text = question.text, required = question.required,
                        options = question.options.map { SurveyOption(it.id, it.label) },
                        maxLength = question.maxLength, placeholder = question.placeholder,
                    )
                },
            )
        }
        val freeMonth = dto.freeMonth.toFreeMonth()
        val status = SurveyStatus(form, dto.completed, freeMonth)
        // Mapping updates the flow as a side effect, so both loading and submitting refresh
        // freeMonthFlow.
        freeMonthState.value = freeMonth
        return status
    }
}
