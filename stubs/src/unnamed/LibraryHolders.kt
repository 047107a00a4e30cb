// Stands in for three small library holders that TaskDispatcher cases 12, 13 and 15 read and that
// no public class matches: a connection's open/idle state (case 12), a holder of one required
// value (case 13) and a parsed URL text with two optional parts (case 15). The cases do not show
// more of them, so only the members they use are here.
package unnamed

/** Whether a connection is closed, and whether it is idle. */
interface ConnectionState {
    fun isClosed(): Boolean

    fun isIdle(): Boolean
}

class ConnectionHolder(@JvmField val state: ConnectionState)

class ArgumentHolder(@JvmField val value: Any?)

/** The URL [text] and its two optional parts, unset until parsed. */
class ParsedUrlResult(@JvmField val text: String, @JvmField val first: Any?, @JvmField val second: Any?)
