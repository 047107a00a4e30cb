// Stands in for library parts that TypedWrapper's library cases call and that no public class
// offers: the package-private writer, schema and message size of the protobuf-lite copy shaded in
// androidx.datastore (CodedOutputStreamWriter, Schema, AbstractMessageLite.getSerializedSize), the
// private manifest state of Media3's DashMediaSource that its SNTP callback resets, androidx.core's
// private InputContentInfoCompat implementations, and the library classes, not identified, the
// other cases build or return, which the tree names no further (a time source that the offset case
// wraps, a data adapter factory, a context service, a sized cache, a throttle, options). Only the
// members the cases call are here.
package unnamed

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.view.inputmethod.InputContentInfo
import androidx.annotation.RequiresApi
import java.io.Flushable
import java.util.LinkedHashMap

/** A protobuf output as the length-delimited field case writes to it. */
abstract class CodedOutput {
    /** The writer that wraps this output; set when the writer is built. */
    @JvmField var wrapper: Any? = null

    abstract fun writeTag(fieldNumber: Int, wireType: Int)

    abstract fun writeUInt32NoTag(value: Int)
}

/** Writes a message through a writer. */
interface MessageSchema {
    fun writeTo(message: Any, writer: Any)
}

/** A message that knows its encoded size under a schema. */
interface SerializableMessage {
    fun getSerializedSize(schema: MessageSchema): Int
}

/** The live-stream source whose clock the SNTP case resets. */
abstract class ResettableComponent {
    /** The offset of the server clock from elapsed real time, in milliseconds. */
    @JvmField var baseTime: Long = 0L

    /** Works the manifest out again; [scheduleRefresh] also plans the next load. */
    abstract fun refresh(scheduleRefresh: Boolean)
}

/** Holds work that is sent on [queue] when it is flushed. */
class PendingOwner(@JvmField val queue: Flushable)

/** A source of the current time. */
interface TimeSource

/** A source whose time does not move; the offset case returns it as it is. */
open class FixedTimeSource : TimeSource

/** The time of [source] moved by [offset]. */
class OffsetTimeSource(@JvmField val offset: Long, @JvmField val source: TimeSource) : TimeSource

/** Gives the offset the wrapped sources are moved by. */
interface OffsetProvider {
    fun getOffset(): Long
}

/** Makes a data adapter. */
interface AdapterFactory {
    fun createAdapter(): DataAdapter
}

/** An adapter built from a [SourceConfig]. */
interface DataAdapter

/** The settings of one source; [type] names the kind of settings. */
class SourceConfig(@JvmField val type: Byte)

/** The adapter that reads with [config]. */
class ConfiguredAdapter(@JvmField val config: SourceConfig) : DataAdapter

/** Makes a context service from a content description. */
interface ContextServiceFactory {
    fun createContext(helper: CompositeHelper): ContextService
}

/** A service that works with an app context. */
interface ContextService

/** The context service of [context]; [type] names its kind. */
class DefaultContextService(@JvmField val context: Context, @JvmField val type: Byte) : ContextService

/** A content URI, its description and an optional link URI, kept as given (before API 25). */
class CompositeHelper(
    @JvmField val contentUri: Uri,
    @JvmField val description: ClipDescription,
    @JvmField val linkUri: Uri?,
    @JvmField val type: Byte,
    @JvmField val flag: Boolean,
)

/** The platform's InputContentInfo of a content URI (API 25 and above). */
@RequiresApi(25)
class PlatformContentInfo(contentUri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField val info: InputContentInfo = InputContentInfo(contentUri, description, linkUri)
}

/** Marks a class whose instances describe a session. */
interface SessionInfo

/** A fallback setting; the cases only ever return none. */
class FallbackConfig

/** Five settings given at construction. */
class Options(
    @JvmField val first: Int,
    @JvmField val second: Boolean,
    @JvmField val third: Boolean,
    @JvmField val fourth: Int,
    @JvmField val fifth: Int,
)

/** A linked hash map, in access order when [accessOrder] is set; [type] names its use. */
class SizedCache(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, @JvmField val type: Byte) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder)

/** Built with an interval of [intervalMs] milliseconds. */
class Throttle(@JvmField val intervalMs: Long)
