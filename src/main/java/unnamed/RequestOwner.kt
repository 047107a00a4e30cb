package unnamed

/** Owner of a [service] that sends a text under an id (ResumableTask case 5; failures ignored). */
class RequestOwner(@JvmField val service: RequestService)

/** The id and text ResumableTask case 5 sends. */
class RequestArgs(@JvmField val id: String?, @JvmField val text: String?)

fun interface RequestService {
    suspend fun send(id: String?, text: String?)
}
