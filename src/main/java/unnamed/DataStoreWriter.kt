package unnamed

class DataStoreWriter(
    private val store: StoreImpl,
    private val updater: StoreUpdate,
    private val value: Any?,
    private val flushImmediately: Boolean
) {
    suspend operator fun invoke(scope: WriteScope) {
        traced(
            "DataStore.writeData",
            null,
            WriteDataBlock(updater, store, scope, value, flushImmediately, null)
        )
    }
}
