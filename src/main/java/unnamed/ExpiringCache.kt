package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the last loaded value for 30 seconds, as long as the key built from
 * [firstPart] and [secondPart] stays the same.
 */
class ExpiringCache<V : Any>(
    private val firstPart: () -> Any?,
    private val secondPart: () -> Any?,
    private val clock: () -> Number,
    private val loader: suspend () -> V?
) {

    private val mutex = Mutex()
    private var cachedValue: V? = null
    private var cacheKey: String? = null
    private var cachedAt = 0L

    suspend fun getOrLoad(): V? = mutex.withLock {
        val key = "${firstPart()}:${secondPart()}"
        val cached = cachedValue
        // A null value is never served from the cache, so a loader that returns null runs again on
        // every call. Both the key and an age under 30,000 ms must match.
        if (cached != null && cacheKey == key && (clock().toLong() - cachedAt) < 30_000) {
            return@withLock cached
        }
        // The loader runs under the mutex, so concurrent callers wait and each miss loads only
        // once.
        loader().also { value ->
            cachedValue = value
            cacheKey = key
            cachedAt = clock().toLong()
        }
    }

    /**
     * The next call always reloads, because cachedValue is null.
     */
    suspend fun clear() = mutex.withLock {
        cachedValue = null
        cacheKey = null
    }
}
