package unnamed

/** One-off outcomes of the password sign-in screens (login and verify code). */
sealed interface VerifyEvent

/** Signed in: the app goes on to the main screen. */
object AuthCompleted : VerifyEvent

/** The password was reset: the student signs in again with the new one. */
object PasswordResetCompleted : VerifyEvent

/** The account is blocked; [reason] and [supportToken] go to the blocked screen. */
data class VerifyBlocked(val reason: String, val supportToken: String?) : VerifyEvent

/**
 * The login came from a new device: the code sent to [phone] under [requestId] must be verified
 * first. [changesLeft] device changes remain; [countsAsChange] tells whether this one uses one.
 */
data class DeviceChangeNeeded(
    val phone: String,
    val requestId: String,
    val changesLeft: Int,
    val countsAsChange: Boolean,
) : VerifyEvent
