package unnamed

/**
 * One state of the focus session that DataRepository keeps: the chosen length, the phase, the
 * seconds left, the minutes done once it ends, its label and course, and while running the time
 * it ends at (epoch ms).
 */
data class FocusState(
    @JvmField val minutes: Int = DEFAULT_MINUTES,
    @JvmField val phase: FocusPhase = FocusPhase.IDLE,
    @JvmField val remainingSeconds: Int = minutes * 60,
    @JvmField val doneMinutes: Int = 0,
    @JvmField val label: String? = null,
    @JvmField val courseId: String? = null,
    @JvmField val endTimeMillis: Long = 0L,
) {
    /** Running or paused: a session the app keeps going. */
    val isActive: Boolean
        get() = phase == FocusPhase.RUNNING || phase == FocusPhase.PAUSED

    /** Seconds left, as the collectors read them. */
    val remaining: Int
        get() = remainingSeconds

    /** The length of what is left, in ms; it runs from [startedAt] to [endTimeMillis]. */
    val duration: Long
        get() = remainingSeconds * 1000L

    val startedAt: Long
        get() = endTimeMillis - duration

    companion object {
        const val DEFAULT_MINUTES = 25

        /** The lengths the focus screen offers, in minutes. */
        @JvmField
        val minuteOptions: List<Int> = listOf(15, 25, 45, 60)
    }
}
