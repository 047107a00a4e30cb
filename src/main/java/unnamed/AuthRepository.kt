/*
 * Wraps the authentication endpoints, running each remote call through errorMapper.safeCall and
 * passing every SessionDto it receives to sessionStarter.start to get the Session it returns.
 * Device-bound requests sign a string with deviceKeys. Login and device verification first fetch a
 * server challenge so that the signed string includes its nonce. Pincode lookups are kept in an
 * in-memory map for the lifetime of the repository.
 */
package unnamed

import android.os.Build

import com.quabenia.educationlibrary.data.remote.dto.BoundDeviceDto
import com.quabenia.educationlibrary.data.remote.dto.ChallengeDto
import com.quabenia.educationlibrary.data.remote.dto.DeviceVerifyDto
import com.quabenia.educationlibrary.BuildConfig
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto
import com.quabenia.educationlibrary.data.remote.dto.PincodeDto
import com.quabenia.educationlibrary.data.remote.dto.SessionDto
import com.quabenia.educationlibrary.data.remote.dto.SignedRefreshDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto

import java.util.concurrent.ConcurrentHashMap
import retrofit2.await

class AuthRepository(
    val authService: AuthService,
    val errorMapper: ApiErrorMapper,
    val deviceKeys: DatabaseHelper,
    private val sessionStarter: SessionStarter,
) {
    /**
     * Holds only successful lookups, keyed by the exact code string; the concurrent map lets
     * parallel coroutines read and write it without extra locking.
     */
    private val pincodeCache = ConcurrentHashMap<String, PincodeResult>()

    suspend fun requestOtp(phone: String): OtpResult {
        val requested: OtpRequestedDto = errorMapper.safeCall { authService.requestOtp(OtpRequestDto(phone)) }
        return OtpResult(requested.requestId, requested.resendAfterSeconds)
    }

    suspend fun login(phone: String, password: String): Session {
        // The challenge must be fetched before the DTO is built, because its nonce is both sent
        // and embedded in the signed text, e.g. nonce abc gives login|abc.
        val challenge: ChallengeDto = errorMapper.safeCall { authService.challenge() }
        val nonce = challenge.nonce
        val dto = LoginDto(
            phone = phone,
            password = password,
            deviceId = deviceKeys.keyId(),
            nonce = nonce,
            signature = deviceKeys.sign("login|$nonce"),
        )
        val session: SessionDto = errorMapper.safeCall { authService.login(dto) }
        return sessionStarter.start(session)
    }

    suspend fun fetchPincode(code: String): PincodeResult? {
        pincodeCache[code]?.let { return it }
        return try {
            val dto: PincodeDto = errorMapper.safeCall { authService.pincode(code) }
            PincodeResult(dto.city, dto.places, dto.state).also { pincodeCache[code] = it }
        } catch (e: ApiException) {
            // A failed lookup is not cached, so the same code is requested again on the next call;
            // only ApiException is caught, and other exceptions propagate.
            null
        }
    }

    suspend fun signUp(input: SignupInput): OtpResult =
        with(input) {
            val dto = SignupStartDto(name, email, phone, password, pincode, village, libraryCode)
            errorMapper.safeCall { authService.signUpStart(dto) }
                .let { OtpResult(it.requestId, it.resendAfterSeconds) }
        }

    suspend fun refreshSession(refreshToken: String, deviceId: String): Session =
        sessionStarter.start(errorMapper.safeCall {
            // The signature covers only the refresh token, while deviceId is sent as passed in
            // rather than read from deviceKeys.
            authService.refresh(SignedRefreshDto(refreshToken, deviceId, deviceKeys.sign("refresh|$refreshToken"))).await()
        })

    /** Verifies the sign-up code, binding this device's key (AuthRequestCoroutine variant 1). */
    suspend fun verifyAccountCode(requestId: String, code: String): Session =
        sessionStarter.start(errorMapper.safeCall { AuthRequestCoroutine(this, requestId, code, 1).send() } as SessionDto)

    suspend fun verifyDevice(challengeId: String, code: String): Session {
        // A fresh challenge nonce is signed as device|nonce and sent alongside the key id, public
        // key, app version and device model.
        val nonce = errorMapper.safeCall { authService.challenge() }.nonce
        val proof = deviceKeys.sign("device|$nonce")
        val label = BuildConfig.VERSION_NAME
        val device = BoundDeviceDto(deviceKeys.keyId(), "ANDROID", label, Build.MODEL, deviceKeys.publicKey())
        val dto = DeviceVerifyDto(challengeId, code, nonce, proof, device)
        return sessionStarter.start(errorMapper.safeCall { authService.verifyDevice(dto) })
    }
}
