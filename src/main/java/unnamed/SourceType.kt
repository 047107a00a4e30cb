package unnamed

/** The kind of course item a study-plan task points at. */
enum class SourceType {
    VIDEO,
    PDF,
    QUIZ,
    TEST,
}
