package unnamed

/**
 * Phone and code sign-in (v1 screens) over the session side ([ApiService]: the backend or the
 * bundled students), with the outcomes the screens show.
 */
class OtpRepository(private val authSource: ApiService) : NumberChecker {

    /**
     * Asks for a code for [number]; a number that gets one is a registered one. Failures of the
     * request become [LookupException] with the text to show.
     */
    override suspend fun isRegistered(number: String): Boolean =
        try {
            authSource.requestOtp(number)
        } catch (e: UploadException) {
            throw LookupException(e.message)
        }

    /** Checks [code] for [phone]; only a six-digit code (spaces around it dropped) is sent. */
    suspend fun verifyOtp(phone: String, code: String): OtpVerifyResult {
        val trimmed = code.trim()
        if (!CODE.matches(trimmed)) {
            return InvalidOtp
        }
        return try {
            val user = authSource.verifyOtp(phone, trimmed)
            if (user != null) OtpVerified(user) else WrongOtp
        } catch (e: UploadException) {
            OtpFailed(e.message ?: "")
        }
    }

    private companion object {
        val CODE = Regex("\\d{6}")
    }
}
