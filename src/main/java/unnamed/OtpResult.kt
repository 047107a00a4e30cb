package unnamed

/** A code was sent: the request id to verify it with and the seconds before a resend. */
data class OtpResult(val requestId: String, val resendAfterSeconds: Int)
