package unnamed

/** The outcome of checking a sign-in code. */
sealed interface OtpVerifyResult

/** The code was right and [user] is signed in. */
data class OtpVerified(val user: User) : OtpVerifyResult

/** The text is not a six-digit code. */
object InvalidOtp : OtpVerifyResult

/** The code is not the one sent. */
object WrongOtp : OtpVerifyResult

/** The check failed with [message]. */
data class OtpFailed(val message: String) : OtpVerifyResult

/** Sent once the code screen has signed the student in. */
object OtpConfirmed
