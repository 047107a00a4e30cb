/*
 * Reads a data store's current value as a ReadResult of content hash, version and data, either
 * straight from the file or under the store coordinator's read lock.
 */
package unnamed

class DataStoreReader(
    private val fromFile: Boolean,
    private val dataStore: FileDataStore,
    private val readVersion: suspend (Boolean) -> Int
) : suspend () -> ReadResult {

    override suspend fun invoke(): ReadResult {
        if (fromFile) {
            val data = traced(
                "DataStore.readDataFromFileOrDefault",
                null,
                ReadFromFileBlock(dataStore, null, 1)
            )
            // Null data gets hash 0.
            val hash = data?.hashCode() ?: 0
            // The version is read after the data, with fromFile passed on.
            val version = readVersion(fromFile)
            return ReadResult(hash, version, data)
        }
        // Without direct file access the read goes through the store's coordinator.
        return dataStore.coordinator().withReadLock(LockedReadBlock(dataStore, readVersion, null))
    }
}
