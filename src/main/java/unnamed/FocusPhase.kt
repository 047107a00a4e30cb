package unnamed

/**
 * The phase of a focus session. The focus screen picks its button label by ordinal (1 pause,
 * 2 resume), so the order stays.
 */
enum class FocusPhase {
    IDLE,
    RUNNING,
    PAUSED,
    DONE,
}
