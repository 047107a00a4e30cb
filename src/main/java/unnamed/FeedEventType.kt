package unnamed

/**
 * The kinds of the league's activity feed, by the feed item's type. The screen picks each text by
 * ordinal, so the order stays.
 */
enum class FeedEventType {
    TEST_SCORE,
    STREAK,
    COURSE_DONE,
    STUDY_MINUTES,
}
