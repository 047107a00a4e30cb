package unnamed

/**
 * Score cards of the local side: the attempt records are grouped and ranked by [wrapper]
 * (TypedWrapper over ExamStore).
 */
class NotificationHandler(
    private val wrapper: TypedWrapper,
) : Analytics {
    override suspend fun fetch(key: String, values: List<*>) = wrapper.resolveGroups(key, values)
}
