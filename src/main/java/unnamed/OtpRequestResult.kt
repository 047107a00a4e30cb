package unnamed

/** The outcome of asking for a sign-in code for a phone number. */
sealed interface OtpRequestResult

/** The number is not a ten-digit local number. */
object InvalidPhone : OtpRequestResult

/** The number is registered and a code is on its way to [phone]. */
data class OtpSent(val phone: String) : OtpRequestResult

/** No student is registered with the number. */
object NotRegistered : OtpRequestResult

/** The request failed with [message]. */
data class OtpRequestFailed(val message: String) : OtpRequestResult
