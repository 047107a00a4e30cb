package unnamed

/**
 * What the assessment screen shows: one question at a time ([questionIndex]), the option picked
 * per question id ([selectedOptions]), the questions whose answer was checked ([submittedIds]),
 * and the time left of a timed test. [locked] is true while the answers are being submitted;
 * [hideFeedback] is true for tests, which give no per-question feedback.
 */
data class AssessmentState(
    @JvmField val title: String? = null,
    @JvmField val isLoading: Boolean = true,
    @JvmField val errorMessage: String? = null,
    @JvmField val questions: List<QuestionItem> = emptyList(),
    @JvmField val questionIndex: Int = 0,
    @JvmField val selectedOptions: Map<String, Int> = emptyMap(),
    @JvmField val submittedIds: Set<String> = emptySet(),
    @JvmField val timeLeft: Int? = null,
    @JvmField val locked: Boolean = false,
    @JvmField val hideFeedback: Boolean = false,
)

/** One attempt as started: the assessment and the questions that arrive with the attempt. */
data class AssessmentSession(
    @JvmField val attemptId: String?,
    @JvmField val assessment: CourseAssessment,
    @JvmField val questions: List<QuestionItem>,
)

/** The attempt to submit: [session], taken by [studentId] in the course [courseId]. */
data class AnswerSubmission(
    @JvmField val courseId: String,
    @JvmField val studentId: String,
    @JvmField val session: AssessmentSession,
)

/**
 * A graded attempt: [score] of [total] correct, the [rank] among the attempts of the assessment
 * (tests only), and when the answers may be seen ([answersVisibleAt], epoch millis; null when
 * they may be seen now).
 */
data class SubmissionResult(
    @JvmField val title: String,
    @JvmField val score: Int,
    @JvmField val total: Int,
    @JvmField val rank: Rank?,
    @JvmField val answersVisibleAt: Long?,
)

/**
 * Starts and grades attempts: the backend side through the attempt endpoints (the server grades
 * and enforces the windows), the local side on the device (ReviewBackend).
 */
interface AssessmentRepository {
    /** [language] is the one picked on Course detail; null takes the assessment's first. */
    suspend fun startAttempt(courseId: String, assessmentId: String, studentId: String, language: String?): AssessmentSession

    suspend fun submit(submission: AnswerSubmission, answers: Map<String, Int>): SubmissionResult
}

/** The countdown of a timed test: only one runs at a time, in [scope]. */
class AssessmentTimer(@JvmField val scope: kotlinx.coroutines.CoroutineScope) {
    @JvmField
    var job: kotlinx.coroutines.Job? = null
}

/** Turns a graded attempt into the result screen's argument. */
object SubmissionMappers {
    /** Answers whose time has not come yet are hidden until then. */
    @JvmStatic
    fun toResultEvent(result: SubmissionResult): AssessmentResult {
        val visibleAt = result.answersVisibleAt
        val hiddenUntil = if (visibleAt != null && visibleAt > System.currentTimeMillis()) visibleAt else null
        return AssessmentResult(
            result.title,
            result.score,
            result.total,
            result.rank?.position,
            result.rank?.participants,
            hiddenUntil,
        )
    }
}
