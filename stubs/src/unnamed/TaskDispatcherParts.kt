// Stand-ins for library internals that TaskDispatcher's copied cases name (kinds 7, 24 and 27;
// nothing in the app builds those kinds): sqlite-framework's open-helper parameters (the helper is
// DatabaseOpenHelper.java), and two lazily built parts of kotlinx-serialization descriptors.
// Written from TaskDispatcher's calls; not part of the app.
package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementNames

/** What an open helper is made from: the database [name] (null in memory) and its [loadError] callback. */
class HelperParams(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val loadError: SupportSQLiteOpenHelper.Callback,
    @JvmField val writeAheadLogging: Boolean,
)

/** A descriptor with the descriptors of its type parameters. */
class PolymorphicDescriptor(base: SerialDescriptor, @JvmField val parameters: Array<SerialDescriptor>) : SerialDescriptor by base

/** A part of a descriptor that is built on first use. */
class KotlinHolder(@JvmField val build: () -> Any?)

object LazyPartBuilder {
    /** Builds the part. */
    @JvmStatic
    fun build(holder: KotlinHolder): Any? = holder.build()
}

object DescriptorHashes {
    /** The hash of a descriptor: its name, its element names and its type parameters. */
    @JvmStatic
    fun hashCode(descriptor: SerialDescriptor, parameters: Array<SerialDescriptor>): Int {
        var result = descriptor.serialName.hashCode()
        result = 31 * result + parameters.contentHashCode()
        result = 31 * result + descriptor.elementNames.toList().hashCode()
        return result
    }
}
