package unnamed

/** Owner of a [service] that submits one value (ResumableTask case 8; failures ignored). */
class SessionOwner(@JvmField val service: SubmitService)

fun interface SubmitService {
    suspend fun submit(value: String?)
}
