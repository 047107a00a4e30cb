/*
 * Runs one suspend call on payload, chosen by kind, and returns its result cast unchecked to T.
 * Kind 4 returns Unit after clearing the cache. Any kind above 5 calls syncStats.
 */
package unnamed

private class SuspendCallDispatcher<T>(
    private val kind: Byte,
    private val payload: Any?,
) {
    suspend fun dispatchSuspendCall(): T =
        when (kind.toInt()) {
            0 -> (payload as PendingAction).invoke()
            1 -> (payload as AccountRepository).getProfile()
            2 -> (payload as ProfileRepository).api.syncProfile()
            3 -> (payload as CourseCacheRepository).resetCache()
            4 ->
                (payload as LibraryCacheRepository).cacheDao.clearAll().let { Unit }
            5 -> (payload as LeagueRepository).api.fetchStandings()
            else -> (payload as ProfileRepository).api.syncStats()
        } as T
}
