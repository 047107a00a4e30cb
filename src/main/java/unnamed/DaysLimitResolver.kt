package unnamed

/**
 * Resolves the daily limit: read from the store when the flag is set, otherwise the fallback.
 */
internal class DaysLimitResolver(private val store: LimitStore, private val fallback: Int) {

    suspend fun resolve(isHoliday: Boolean): Int {
        // The store is read only on holidays.
        if (!isHoliday) return fallback
        return store.reader().read()
    }
}
