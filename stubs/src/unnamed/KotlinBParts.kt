// Stands in for the DataStore internals that group KB's copies reach: TicketUploadLoader case 0
// (the body of DataStoreImpl's handleUpdate in a later DataStore than the 1.1.1 on the class
// path, whose state check and transform-and-write step run in the caller's context) and case 1
// (FileReadScope.readData for the Preferences file, whose file field is protected, and the
// error it throws when the file cannot be opened twice). Internal library state is reached only
// through abstract members, since the Kotlin IR backend crashes on expressions of internal
// library types. Only the members those copies call are here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import androidx.datastore.core.DataStoreInMemoryCache
import java.io.File
import java.io.FileNotFoundException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A store whose updates are applied by [UpdateStep]: it reads, transforms and writes its file. */
abstract class UpdateStore(config: StoreConfig, cache: DataStoreInMemoryCache<Any?>) : DataStoreCore(config, cache) {
    /**
     * Under the file lock: reads the current data, applies [transform] to it in [callerContext]
     * and writes the result when it differs; gives the new data.
     */
    abstract suspend fun transformAndWrite(transform: Function2<Any?, Any?, Any?>?, callerContext: CoroutineContext): Any?

    /** Reads the file again and initializes the store, or throws what the read threw. */
    abstract suspend fun readAndInitOrPropagateAndThrowFailure()

    /** True while the cache holds data read from the file. */
    abstract fun hasData(): Boolean

    /** The exception of the final state (the store was closed), or null in any other state. */
    abstract fun finalException(): Throwable?

    /** The exception of the failed read, when the cache holds one; null otherwise. */
    abstract fun readException(): Throwable?
}

/**
 * handleUpdate's state check and write for one [update]: with data in the cache the update is
 * applied; after a failed or missing read the store reads again first, but only when the update
 * saw that same state (otherwise the read's error is thrown); a closed store throws why it closed.
 */
class UpdateStep(
    private val store: UpdateStore,
    private val update: UpdateMessage,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val current: Any? = store.cache.currentState
        if (store.hasData()) {
            return store.transformAndWrite(update.transform, update.callerContext)
        }
        store.finalException()?.let { throw it }
        if (current === update.lastState) {
            store.readAndInitOrPropagateAndThrowFailure()
            return store.transformAndWrite(update.transform, update.callerContext)
        }
        throw store.readException() ?: IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
    }
}

/** The Preferences file that FileReadScope reads. */
class PreferencesFileSource(@JvmField val file: File)

object FileErrors {
    /**
     * The error for a file that exists but could not be opened twice: [cause] with the parent
     * directory [parent] named, and whether that directory exists.
     */
    @JvmStatic
    fun notOpened(parent: String?, cause: FileNotFoundException): Throwable {
        val parentExists = parent != null && File(parent).exists()
        val error = FileNotFoundException("${cause.message} (parent directory $parent ${if (parentExists) "exists" else "is missing"})")
        error.initCause(cause)
        return error
    }
}
