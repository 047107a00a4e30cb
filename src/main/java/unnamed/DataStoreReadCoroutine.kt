package unnamed

/**
 * Reads the current data and wraps it with its hash code and the value returned by [collector].
 */
class DataStoreReadCoroutine(
    val dataStore: FileDataStore,
    val collector: suspend (Boolean) -> Int
) : suspend (Boolean) -> ReadResult {
    override suspend fun invoke(forceRefresh: Boolean): ReadResult {
        val data = traced("DataStore.readDataFromFileOrDefault", null, ReadFromFileBlock(dataStore, 1))
        // A null read gives hash 0, the same as data whose hashCode is 0.
        val hash = data?.hashCode() ?: 0
        val version = collector(forceRefresh)
        return ReadResult(hash, version, data)
    }
}
