/*
 * Provides a suspend action whose every call throws NullPointerException.
 */
package unnamed

private class EmptySuspendAction {
    suspend fun runEmptyAction() {
        throw NullPointerException()
    }
}
