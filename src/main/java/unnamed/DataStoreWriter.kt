package unnamed

import androidx.datastore.core.WriteScope
import kotlin.jvm.internal.Ref

class DataStoreWriter(
    private val store: WritingStore,
    private val updater: Ref.IntRef,
    private val value: Any?,
    private val flushImmediately: Boolean
) {
    suspend operator fun invoke(scope: WriteScope<Any?>) {
        traced(
            "DataStore.writeData",
            null,
            WriteDataBlock(updater, store, scope, value, flushImmediately, null)
        )
    }
}
