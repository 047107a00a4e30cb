package unnamed;

import com.quabenia.educationlibrary.data.remote.dto.AppConfigDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto;
import com.quabenia.educationlibrary.data.remote.dto.OtpVerifyDto;
import com.quabenia.educationlibrary.data.remote.dto.RefreshDto;
import com.quabenia.educationlibrary.data.remote.dto.SessionDto;

/**
 * Every call except logout sends the X-No-Auth header, which marks it as not needing a session.
 */
public interface AuthApi {
    @RequestHeaders("X-No-Auth: true")
    @HttpPost("auth/otp/verify")
    Object verifyOtp(@JsonBody OtpVerifyDto otpVerifyDto, Continuation<? super SessionDto> continuation);

    @RequestHeaders("X-No-Auth: true")
    @HttpPost("auth/refresh")
    Request<SessionDto> refreshSession(@JsonBody RefreshDto refreshDto);

    @RequestHeaders("X-No-Auth: true")
    @HttpPost("auth/otp/request")
    Object requestOtp(@JsonBody OtpRequestDto otpRequestDto, Continuation<? super OtpRequestedDto> continuation);

    @RequestHeaders("X-No-Auth: true")
    @HttpGet("app/config")
    Object getAppConfig(Continuation<? super AppConfigDto> continuation);

    /**
     * No X-No-Auth header here, so logout goes out as an authenticated call.
     */
    @HttpPost("auth/logout")
    Object logout(@JsonBody RefreshDto refreshDto, Continuation<? super Unit> continuation);
}
