package unnamed

import com.quabenia.educationlibrary.data.remote.dto.FreeMonthDto

/** The survey state of the student: the form still to fill (null when none), and the free month. */
data class SurveyStatus(
    val form: SurveyForm?,
    val completed: Boolean,
    val freeMonth: FreeMonth,
)

/** The onboarding survey; "Later" is only offered when it is not [mandatory]. */
data class SurveyForm(
    @JvmField val mandatory: Boolean,
    @JvmField val title: String,
    @JvmField val intro: String?,
    @JvmField val questions: List<SurveyQuestion>,
)

data class SurveyQuestion(
    @JvmField val id: String,
    @JvmField val type: QuestionType,
    @JvmField val text: String,
    @JvmField val required: Boolean,
    @JvmField val options: List<SurveyOption>,
    @JvmField val maxLength: Int,
    @JvmField val placeholder: String?,
)

data class SurveyOption(
    @JvmField val id: String,
    @JvmField val label: String,
)

/** The server's question types by name; a question of any other type is not shown. */
enum class QuestionType {
    SINGLE_CHOICE,
    TEXT,
}

/** One answer: the chosen option ids in [value], free text in [extra]. */
data class SurveyAnswer(
    val questionId: String,
    val value: List<String>,
    val extra: String?,
)

/** The free month the survey unlocks; [expiresAt] is the server's ISO-8601 end, when running. */
data class FreeMonth(
    val status: FreeMonthStatus,
    val days: Int,
    val expiresAt: String?,
)

/** Any status other than AVAILABLE counts as LOCKED: nothing to claim. */
enum class FreeMonthStatus {
    LOCKED,
    AVAILABLE,
}

fun FreeMonthDto.toFreeMonth(): FreeMonth =
    FreeMonth(
        runCatching { FreeMonthStatus.valueOf(status) }.getOrDefault(FreeMonthStatus.LOCKED),
        days,
        expiresAt,
    )
