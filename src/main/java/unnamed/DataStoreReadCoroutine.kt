package unnamed

/**
 * Reads the current data and wraps it with its hash code and the value returned by [readVersion].
 */
class DataStoreReadCoroutine(
    val dataStore: FileDataStore,
    val readVersion: suspend (Boolean) -> Int
) : suspend (Boolean) -> ReadResult {
    override suspend fun invoke(forceRefresh: Boolean): ReadResult {
        val data = traced("DataStore.readDataFromFileOrDefault", null, ReadFromFileBlock(dataStore, 1))
        // A null read gives hash 0, the same as data whose hashCode is 0.
        val hash = data?.hashCode() ?: 0
        val version = readVersion(forceRefresh)
        return ReadResult(hash, version, data)
    }
}
