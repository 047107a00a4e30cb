/*
 * Works out a retry count, from a status poll when the polling policy allows or else from
 * nextBackoffInterval on the IO dispatcher. It then refreshes, reporting any failure with that
 * count before rethrowing.
 */
package unnamed

import kotlinx.coroutines.withContext

class RetryWithBackoffLambda(
    private val dataStore: DataStore,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val retryCount = if (dataStore.pollingPolicy.shouldPoll()) {
            dataStore.pollStatus().await().toInt()
        } else {
            val ioDispatcher = dataStore.dispatchers.io
            withContext(ioDispatcher) {
                nextBackoffInterval(dataStore, null)
            }.toInt()
        }
        try {
            dataStore.refresher.refresh()
        } catch (e: Throwable) {
            // The count is computed before refresh so that the failure report can carry it.
            dataStore.failureEvents.report(RefreshFailure(e, retryCount))
            throw e
        }
    }

}
