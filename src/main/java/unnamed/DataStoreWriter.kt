/*
 * Wraps one DataStore write in a trace section named "DataStore.writeData", passing the store,
 * version holder, value and cache flag to WriteDataBlock.
 */
package unnamed

import androidx.datastore.core.WriteScope
import kotlin.jvm.internal.Ref

class DataStoreWriter(
    private val store: WritingStore,
    private val newVersion: Ref.IntRef,
    private val value: Any?,
    private val updateCache: Boolean
) {
    suspend operator fun invoke(scope: WriteScope<Any?>) {
        traced(
            "DataStore.writeData",
            null,
            WriteDataBlock(newVersion, store, scope, value, updateCache, null)
        )
    }
}
