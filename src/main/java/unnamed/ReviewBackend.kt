package unnamed

class ReviewBackend(
    private val examRepository: QuizHistoryRepository,
    private val historyRepository: QuizHistoryRepository,
    private val questionRepository: ExamStore,
    invoker: CacheHolder
) : LessonReviewRepository {

    /**
     * Always throws ApiException with code "NOT_AVAILABLE".
     */
    @Throws(ApiException::class)
    override suspend fun startSession(assessment: CourseAssessment, itemId: String): AssessmentSession =
        throw ApiException("NOT_AVAILABLE", "Review needs the backend.", emptyMap())

    override suspend fun history(assessment: CourseAssessment, itemId: String): AttemptHistory =
        AttemptHistory(null, examRepository.attempts(assessment.id))

    override suspend fun submit(courseId: String, state: ReviewInput, answers: Map<String, Int>): ReviewSummary {
        val itemScores = state.questions
            .map { reviewQuestion -> ItemScore(reviewQuestion, answers[reviewQuestion.id]) }
        val correctAnswers = itemScores
            .count { itemScore -> itemScore.answer == itemScore.question.correctIndex }
        val record = TimeRecord(courseId, state.assessment.id, state.course.id, state.assessment.title, state.course.title, state.assessment.type, correctAnswers, itemScores.size, System.currentTimeMillis())
        historyRepository.save(record)

        // For tests, rank this score against the earlier ones (1-based position out of all attempts).
        val rank = if (state.assessment.type != AssessmentType.TEST) {
            null
        } else {
            val score = record.score()
            val scores = questionRepository.fetchScores(state.assessment.id, courseId)
            // Equal scores are not counted, so ties share the better rank. Example: earlier scores
            // 0.9, 0.5 and 0.7 with this score 0.7 give 1 higher, so rank 2 of 4.
            Rank(
                scores.count { (it as Number).toDouble() > 1.0E-9 + score } + 1,
                scores.size + 1
            )
        }
        return ReviewSummary(
            state.assessment,
            correctAnswers,
            itemScores.size,
            itemScores,
            rank,
            null
        )
    }
}
