package unnamed

/**
 * Loads through [VideoLesson.loader]; when [direct] is false the load is run by
 * [VideoLesson.ioDispatcher] instead of being called here.
 */
class ConfigFetchCoroutine(
    val lesson: VideoLesson,
    val direct: Boolean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (direct) {
            lesson.loader.load()
        } else {
            // Re-enters with direct set to true, so the dispatched call loads without dispatching
            // again.
            lesson.ioDispatcher.execute(ConfigFetchCoroutine(lesson, true))
        }
}
