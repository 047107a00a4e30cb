/*
 * Declares Retrofit endpoints for one-time-password sign-in, session refresh, app configuration
 * and logout. Methods taking a Continuation are Kotlin suspend functions seen from Java, and their
 * Object return carries either the result or a suspension marker.
 */
package unnamed;

import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto;
import com.quabenia.educationlibrary.data.remote.dto.RefreshDto;
import com.quabenia.educationlibrary.data.remote.dto.SessionDto;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthApi {
    @Headers("X-No-Auth: true")
    @POST("auth/otp/verify")
    Object verifyOtp(@Body OtpVerifyDto otpVerifyDto, Continuation<? super SessionDto> continuation);

    /**
     * Unlike the other calls, it returns a Retrofit Call, so it can be run with execute() or
     * enqueue() outside a coroutine.
     */
    @Headers("X-No-Auth: true")
    @POST("auth/refresh")
    Call<SessionDto> refreshSession(@Body RefreshDto refreshDto);

    @Headers("X-No-Auth: true")
    @POST("auth/otp/request")
    Object requestOtp(@Body OtpRequestDto otpRequestDto, Continuation<? super OtpRequestedDto> continuation);

    @Headers("X-No-Auth: true")
    @GET("app/config")
    Object getAppConfig(Continuation<? super AppConfigDto> continuation);

    /**
     * The only endpoint here without the X-No-Auth header.
     */
    @POST("auth/logout")
    Object logout(@Body RefreshDto refreshDto, Continuation<? super Unit> continuation);
}
