/*
 * Sends one of two auth requests through the repository's auth service, chosen by the variant
 * byte: a password change built from the two strings, or a sign-up verification that also binds
 * this device's key id, public key, platform, app version and model.
 */
package unnamed

import android.os.Build

import com.quabenia.educationlibrary.BuildConfig

import com.quabenia.educationlibrary.data.remote.dto.BoundDeviceDto
import com.quabenia.educationlibrary.data.remote.dto.ChangePasswordDto
import com.quabenia.educationlibrary.data.remote.dto.SignupVerifyDto

/**
 * first and second go into either request in that order.
 */
internal class AuthRequestCoroutine(private val repository: AuthRepository, private val first: String, private val second: String, private val variant: Byte) {
    // Variant 0 changes the password, any other variant verifies the sign-up for this device.
    suspend fun send(): Any? = (if (variant == 0.toByte()) { repository.authService.changePassword(ChangePasswordDto(first, second)); Unit } else repository.authService.signUpVerify(SignupVerifyDto(first,  second, BoundDeviceDto(repository.deviceKeys.keyId(), "ANDROID", BuildConfig.VERSION_NAME, Build.MODEL, repository.deviceKeys.publicKey()))))
}
