package unnamed

/** The kinds of learning event; the name is what is stored and sent. */
enum class EventType {
    VIDEO_WATCHED,
    PDF_READ,
    FOCUS_SESSION,
}
