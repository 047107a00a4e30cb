package unnamed

/** What the survey screen shows. */
sealed class SurveyState

/** The survey is loading. */
object SurveyIdle : SurveyState()

/** The survey could not be loaded; [message] is shown with a retry. */
data class SurveyError(@JvmField val message: String) : SurveyState()

/**
 * The form to fill. [submitting] is true while the answers are sent; [answeredIds] holds the
 * required questions the last submit found without an answer, each shown with its error.
 */
data class SurveyLoaded(
    @JvmField val content: SurveyForm,
    @JvmField val submitting: Boolean,
    @JvmField val answeredIds: Set<String>,
) : SurveyState()

/** The survey is done; [outcome] tells what became of the free month. */
data class SurveyResult(@JvmField val outcome: SurveyOutcome) : SurveyState()

/** The end of the survey: [status], and the free month's end in epoch millis when it started. */
data class SurveyOutcome(
    @JvmField val status: SurveyOutcomeStatus,
    @JvmField val expiresAt: Long?,
)

/**
 * The survey screen picks its result text by ordinal: 2 free month started, 3 free month already
 * used, 4 free month used on this device, any other a plain thanks.
 */
enum class SurveyOutcomeStatus {
    THANKS,
    FREE_MONTH_FAILED,
    FREE_MONTH_STARTED,
    FREE_MONTH_USED,
    FREE_MONTH_DEVICE_USED,
}

/** The answers typed and picked on the survey screen, by question id. */
class SurveyAnswers {
    @JvmField
    val textAnswers: MutableMap<String, String> = LinkedHashMap()

    @JvmField
    val choiceAnswers: MutableMap<String, List<String>> = LinkedHashMap()
}
