// Stands in for AndroidX internals that TaskDispatcher's library cases call and that are not
// public: DataStore's registry of files in use (case 5) and its extension check (case 21),
// Navigation's holder of a host's ViewModelStore (cases 16 and 22) and Room's driver arguments
// (case 18). Only the members those cases call are here, written from what they do with them.
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.room.driver.SupportSQLiteDriver
import java.io.File

/** Absolute paths of the files a store has open; guarded by [lock]. */
object FileCache {
    @JvmField
    val lock = Any()

    @JvmField
    val entries: MutableSet<String> = LinkedHashSet()
}

object FileExtensionChecker {
    /** Fails with [prefix] + [file] + [suffix]. */
    @JvmStatic
    fun checkExtension(file: File, suffix: String, prefix: String) {
        throw IllegalStateException(prefix + file + suffix)
    }
}

/** The ViewModelStore a navigation host hands its controller. */
class ViewModelStoreHolder(@JvmField val store: ViewModelStore)

/** The driver and the database name a connection is asked for. */
class DriverParams(@JvmField val holder: SupportSQLiteDriver, @JvmField val name: String)
