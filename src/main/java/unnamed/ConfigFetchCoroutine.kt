package unnamed

/**
 * Loads through [LessonRepository.userApi]; when [direct] is false the load is run by
 * [LessonRepository.errorMapper] instead of being called here.
 */
class ConfigFetchCoroutine(
    val lesson: LessonRepository,
    val direct: Boolean
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (direct) {
            lesson.userApi.load()
        } else {
            // Re-enters with direct set to true, so the dispatched call loads without dispatching
            // again.
            lesson.errorMapper.safeCall(ConfigFetchCoroutine(lesson, true))
        }
}
