// Stands in for the private migration step of androidx.datastore.core.DataMigrationInitializer,
// the transform that MediaHelper.runWithCleanups hands to InitializerApi.updateData.
package unnamed

import androidx.datastore.core.DataMigration
import kotlin.coroutines.Continuation

/**
 * Runs each migration of [list] that wants to run, in order, on the data, and adds its cleanUp to
 * [cleanups] so the caller runs them once the data is written.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
fun CleanupCollector(
    list: List<*>,
    cleanups: MutableList<suspend () -> Unit>,
    completion: Continuation<*>?,
): suspend (Any?) -> Any? = { start ->
    var data = start
    for (item in list) {
        val migration = item as DataMigration<Any?>
        if (migration.shouldMigrate(data)) {
            cleanups.add { migration.cleanUp() }
            data = migration.migrate(data)
        }
    }
    data
}
