/*
 * Runs a suspend delegate on MutablePreferences and, depending on kind, either freezes and returns
 * its result or discards the result and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.MutablePreferences

class FlagContinuation(
    private val delegate: suspend (Any?) -> Any?,
    private val kind: Byte,
) {
    suspend operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                val state = value as MutablePreferences
                // Sets the flag on the state returned by the delegate.
                val result = delegate(state) as MutablePreferences
                // freeze is internal to DataStore, which is why the file suppresses visibility
                // errors.
                result.freeze()
                result
            }
            else -> {
                val request = value as MutablePreferences
                delegate(request)
                Unit
            }
        }
    }
}
