package unnamed

/** Loads the current value from the session store of [holder]. */
class DelayedAction(
    private val mode: Byte,
    private val holder: AuthRepository
) : suspend () -> Any? {

    /**
     * This object keeps no result between calls.
     */
    override suspend fun invoke(): Any? {
        return holder.authService.challenge()
    }
}
