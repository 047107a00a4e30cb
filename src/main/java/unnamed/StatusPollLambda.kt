/*
 * Mode 0 awaits a status poll. Any other mode collects the current state with
 * StatusEvent.TypeFlow(3, null).
 */
package unnamed

class StatusPollLambda(
    private val dataStore: unnamed.DataStore,
    private val mode: Byte,
) : suspend () -> Any {
    override suspend fun invoke(): Any = when (mode) {
        0.toByte() -> dataStore.pollStatus().await()
        else -> dataStore.state.value.collect(StatusEvent.TypeFlow(3, null))
    }
}
