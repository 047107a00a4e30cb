package unnamed

/** The kind of an assessment; the server sends the name, and unknown names count as QUIZ. */
enum class AssessmentType {
    QUIZ,
    TEST,
}
