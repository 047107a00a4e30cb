package unnamed

/**
 * Every failure ApiErrorMapper.safeCall reports. The message is the text the screens show.
 */
abstract class UploadException(message: String) : Exception(message) {

    /**
     * Whether the same call may succeed on a later attempt; RetryableErrors decides.
     */
    val isRetryable: Boolean
        get() = RetryableErrors.isRetryable(this)
}

/**
 * An error envelope {"error":{"code","message","details"}} the app has no own class for, or a
 * failure without an envelope (code HTTP_<status>, BAD_RESPONSE).
 */
open class ApiException(
    @JvmField val code: String,
    message: String,
    @JvmField val details: Map<String, String>,
) : UploadException(message)

/**
 * The request never got an answer: no connection, a timeout or a broken stream.
 */
class NetworkError : UploadException("No internet connection. Check your network and try again.")

/**
 * The server refused the session and the refresh could not renew it.
 */
class Unauthorized : UploadException("Your session has ended. Please sign in again.")

/** Where no signed-in user is found, callers throw the same error as a refused session. */
typealias CancellationError = Unauthorized

class NotFound(message: String) : UploadException(message)

/**
 * Login from a new device: the code sent under [requestId] must be verified first. [changesLeft]
 * device changes remain; [countsAsChange] tells whether this one uses one of them.
 */
class DeviceChangeRequired(
    val requestId: String,
    val changesLeft: Int,
    message: String,
    val countsAsChange: Boolean,
) : UploadException(message)

/**
 * The account is blocked; [reason] is DEVICE_LIMIT or ADMIN, [supportToken] lets an anonymous
 * support ticket name the account.
 */
class AccountBlocked(
    val reason: String,
    val supportToken: String?,
    message: String,
) : UploadException(message)

/**
 * The league needs the student to join a library first.
 */
class JoinLibraryRequired(message: String) : UploadException(message)
