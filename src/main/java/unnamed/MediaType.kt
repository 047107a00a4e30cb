package unnamed

/** The kind of course content a row shows. */
enum class MediaType {
    VIDEO,
    PDF,
    QUIZ,
    TEST,
}
