/*
 * Declares the Retrofit endpoints of the auth backend; Retrofit builds the implementation, and
 * each suspend method returns the decoded response body. AuthInterceptor strips the X-No-Auth
 * marker and sends those requests without an Authorization header. changePassword carries no
 * marker, so it gets the stored bearer token when there is one. Login, sign-up verify and device
 * verify return a SessionDto; OTP request, sign-up start, forgot-password and resend return an
 * OtpRequestedDto.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ChallengeDto
import com.quabenia.educationlibrary.data.remote.dto.ChangePasswordDto
import com.quabenia.educationlibrary.data.remote.dto.DeviceVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.ForgotDto
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto
import com.quabenia.educationlibrary.data.remote.dto.PincodeDto
import com.quabenia.educationlibrary.data.remote.dto.ResetDto
import com.quabenia.educationlibrary.data.remote.dto.SessionDto
import com.quabenia.educationlibrary.data.remote.dto.SignedRefreshDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto
import com.quabenia.educationlibrary.data.remote.dto.SignupVerifyDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Password sign-in bound to the device's key, sign-up and account recovery. Only changePassword
 * needs a session; every other call sends X-No-Auth.
 */
interface AuthService {
    @Headers("X-No-Auth: true")
    @POST("auth/challenge")
    suspend fun challenge(): ChallengeDto

    @Headers("X-No-Auth: true")
    @POST("auth/login")
    suspend fun login(@Body loginDto: LoginDto): SessionDto

    @Headers("X-No-Auth: true")
    @POST("auth/otp/request")
    suspend fun requestOtp(@Body otpRequestDto: OtpRequestDto): OtpRequestedDto

    @Headers("X-No-Auth: true")
    @POST("auth/signup")
    suspend fun signUpStart(@Body signupStartDto: SignupStartDto): OtpRequestedDto

    @Headers("X-No-Auth: true")
    @POST("auth/signup/verify")
    suspend fun signUpVerify(@Body signupVerifyDto: SignupVerifyDto): SessionDto

    @Headers("X-No-Auth: true")
    @POST("auth/device/verify")
    suspend fun verifyDevice(@Body deviceVerifyDto: DeviceVerifyDto): SessionDto

    /**
     * Synchronous, for the OkHttp authenticator.
     */
    @Headers("X-No-Auth: true")
    @POST("auth/refresh/signed")
    fun refresh(@Body signedRefreshDto: SignedRefreshDto): Call<SessionDto>

    @Headers("X-No-Auth: true")
    @POST("auth/password/forgot")
    suspend fun forgotPassword(@Body forgotDto: ForgotDto): OtpRequestedDto

    /**
     * Sends a new password-reset code to [phone].
     */
    @Headers("X-No-Auth: true")
    @POST("auth/password/resend")
    suspend fun resendEmail(@Query("phone") phone: String): OtpRequestedDto

    /**
     * Returns no body; a non-2xx response makes the suspend call throw instead of returning.
     */
    @Headers("X-No-Auth: true")
    @POST("auth/password/reset")
    suspend fun resetPassword(@Body resetDto: ResetDto)

    /**
     * With no marker header, AuthInterceptor adds the bearer access token; with no stored token
     * the request goes out without one.
     */
    @POST("auth/password/change")
    suspend fun changePassword(@Body changePasswordDto: ChangePasswordDto)

    /**
     * The code fills the URL path segment, so a code of 123456 requests pincodes/123456.
     */
    @Headers("X-No-Auth: true")
    @GET("pincodes/{code}")
    suspend fun pincode(@Path("code") code: String): PincodeDto
}
