/*
 * Builds an OtpVerifyDto from the captured phone, OTP, code and device, and returns what the auth
 * service's verifyOtp gives back for it.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.DeviceDto
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto

class OtpVerifyContinuation(
    private val service: OtpAuthRepository,
    private val phone: String,
    private val otp: String,
    private val code: String,
    private val device: DeviceDto
) {
    suspend operator fun invoke(): Any? {
        val dto = OtpVerifyDto(phone, otp, code, device)
        return service.authService.verifyOtp(dto)
    }
}
