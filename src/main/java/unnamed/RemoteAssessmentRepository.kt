/*
 * Starting an attempt looks the assessment up in the catalogue, asks the server for an attempt and
 * its questions, and maps them to QuestionItem. Submitting sends one answer per session question
 * and maps the graded reply to a SubmissionResult. Both server calls go through the
 * ApiErrorMapper's safeCall.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.AnswerDto
import com.quabenia.educationlibrary.data.remote.dto.StartAttemptDto
import com.quabenia.educationlibrary.data.remote.dto.SubmitAttemptDto
import java.time.Instant

/**
 * Assessments on the backend side: the server starts the attempt (it checks the subscription and
 * the window) and sends its questions, and it grades the submitted answers.
 */
class RemoteAssessmentRepository(
    private val api: NotificationApi,
    private val requestRunner: ApiErrorMapper,
    private val courses: CatalogSource,
) : AssessmentRepository {

    override suspend fun startAttempt(
        courseId: String,
        assessmentId: String,
        studentId: String,
        language: String?,
    ): AssessmentSession {
        // A course or assessment id that is not in the catalogue throws NotFound before any server
        // call.
        val assessment = courses.getCourse(courseId)?.assessments?.firstOrNull { it.id == assessmentId }
            ?: throw NotFound("Assessment not found")
        // The language falls back to the assessment's first listed language, then to "en"; for
        // example, null with languages ["fr", "en"] sends "fr".
        val chosen = language ?: assessment.languages.firstOrNull() ?: "en"
        val started = requestRunner.safeCall { api.startAttempt(assessmentId, StartAttemptDto(chosen)) }
        // A question sent without its answer (tests) keeps -1: tests show no per-question feedback.
        val questions = started.questions.map {
            QuestionItem(it.id, it.text, it.options, it.correctIndex ?: -1, it.explanation)
        }
        return AssessmentSession(started.attemptId, assessment, questions)
    }

    override suspend fun submit(submission: AnswerSubmission, answers: Map<String, Int>): SubmissionResult {
        val session = submission.session
        val attemptId = session.attemptId ?: throw NotFound("Attempt not found")
        // Every question in the session gets an entry, so an unanswered one is sent with a null
        // index; the timestamp is the submit time as an ISO-8601 instant.
        val dto = SubmitAttemptDto(
            session.questions.map { AnswerDto(it.id, answers[it.id]) },
            Instant.now().toString(),
        )
        val result = requestRunner.safeCall { api.submitAttempt(attemptId, dto) }
        // A missing rank gives null, and an answersVisibleAt that does not parse as an Instant
        // becomes null rather than failing the submission.
        return SubmissionResult(
            session.assessment.title,
            result.score,
            result.total,
            result.rank?.let { Rank(it.position, it.participants) },
            result.answersVisibleAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() },
        )
    }
}
