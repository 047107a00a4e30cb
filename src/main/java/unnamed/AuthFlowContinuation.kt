package unnamed

import androidx.lifecycle.ViewModel
import com.quabenia.educationlibrary.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AuthFlowContinuation private constructor(
    private val actionType: Byte,
    private val owner: ViewModel?,
    private val argument: String,
    private val extra: Any
) : suspend (CoroutineScope) -> Unit {

    /**
     * This constructor keeps the view model in owner and the string payload in extra. The callers
     * pass null as continuation (in both constructors); it is not kept.
     */
    constructor(owner: ViewModel, argument: String, extra: String, continuation: Continuation<*>?, actionType: Byte) :
        this(actionType, owner, argument, extra)

    /**
     * This constructor stores the view model in extra and leaves owner null, so it suits only
     * actions 2 and 3.
     */
    constructor(owner: ViewModel, argument: String, continuation: Continuation<*>?, actionType: Byte) :
        this(actionType, null, argument, owner)

    // actionType selects which screen's action this block runs.
    override suspend fun invoke(scope: CoroutineScope) {
        // Actions 0, 1 and the fallback cast owner, while 2 and 3 cast extra. A mismatched
        // constructor makes the cast throw ClassCastException.
        when (actionType.toInt()) {
            0 -> {
                val viewModel = owner as ChangePasswordViewModel
                val newPassword = extra as String
                scope.runCatching {
                    val repository = viewModel.authRepository
                    repository.errorMapper.safeCall {
                        AuthRequestCoroutine(repository, argument, newPassword, 0).send()
                    }
                }.onSuccess {
                    viewModel.events.emit(MessageEvent(R.string.password_changed))
                }.onFailure { error ->
                    val apiError = error as? ApiException
                    // Only the INVALID_CREDENTIALS code gets the current-password message. Every
                    // other failure, including non-API errors, shows the mapped error text.
                    val invalidCredentials = apiError?.code == "INVALID_CREDENTIALS"
                    viewModel.events.emit(
                        if (invalidCredentials) MessageEvent(R.string.error_current_password)
                        else ErrorTextEvent(errorMessage(error))
                    )
                }
            }

            1 -> {
                val viewModel = owner as LoginViewModel
                val events = viewModel.events
                val uiState = viewModel.state
                val password = extra as String
                scope.runCatching {
                    viewModel.authRepository.login(argument, password)
                }.onSuccess {
                    uiState.value = SignupState()
                    events.emit(AuthCompleted)
                }.onFailure { error ->
                    val event = authEventFor(argument, error)
                    // When authEventFor gives an event, the form goes back to its empty state and
                    // the event is emitted. Otherwise an error state is shown and nothing is emitted.
                    uiState.value = if (event != null) SignupState() else errorStateFor(error)
                    if (event != null) {
                        events.emit(event)
                    }
                }
            }

            2 -> {
                val viewModel = extra as OtpViewModel
                val uiState = viewModel.uiState
                // The loading state is set before the network call and is always replaced once a
                // response arrives. Exceptions from verifyOtp are not caught here.
                uiState.value = OtpUiState(isLoading = true)
                val response = viewModel.otpRepository.verifyOtp(viewModel.phone, argument)
                val newState = when (response) {
                    is OtpVerified -> {
                        val state = OtpUiState()
                        viewModel.events.emit(OtpConfirmed)
                        state
                    }
                    InvalidOtp -> OtpUiState(errorRes = R.string.error_invalid_otp)
                    WrongOtp -> OtpUiState(errorRes = R.string.error_wrong_otp)
                    is OtpFailed -> OtpUiState(errorMessage = response.message)
                    else -> throw NoWhenBranchMatchedException()
                }
                uiState.value = newState
            }

            3 -> {
                val viewModel = extra as PhoneViewModel
                val uiState = viewModel.state
                // As with OTP verification, the loading state holds until requestOtp returns,
                // and its exceptions propagate.
                uiState.value = PhoneState(isLoading = true)
                val response = viewModel.authRepository.checkPhoneNumber(argument)
                val newState = when (response) {
                    is OtpSent -> {
                        val state = PhoneState()
                        viewModel.events.emit(response.phone)
                        state
                    }
                    InvalidPhone -> PhoneState(errorRes = R.string.error_invalid_phone)
                    NotRegistered -> PhoneState(errorRes = R.string.error_not_registered)
                    is OtpRequestFailed -> PhoneState(errorMessage = response.message)
                    else -> throw NoWhenBranchMatchedException()
                }
                uiState.value = newState
            }

            else -> {
                val viewModel = owner as VerifyCodeViewModel
                val events = viewModel.events
                val uiState = viewModel.state
                val requestId = viewModel.requestId
                val newPassword = extra as String
                scope.runCatching {
                    val repository = viewModel.authRepository
                    // The first two purposes finish with AuthCompleted and a reset finishes with
                    // PasswordResetCompleted. The code is always trimmed before sending.
                    when (viewModel.purpose.ordinal) {
                        0 -> {
                            repository.verifyAccountCode(requestId, argument.trim())
                            AuthCompleted
                        }
                        1 -> {
                            repository.verifyDevice(requestId, argument.trim())
                            AuthCompleted
                        }
                        2 -> {
                            repository.errorMapper.safeCall {
                                resetPassword(repository, requestId, argument.trim(), newPassword)
                            }
                            PasswordResetCompleted
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }.onSuccess { event ->
                    uiState.value = SignupState()
                    events.emit(event)
                }.onFailure { error ->
                    val event = authEventFor(viewModel.destination, error)
                    uiState.value = if (event != null) SignupState() else errorStateFor(error)
                    if (event != null) {
                        events.emit(event)
                    }
                }
            }
        }
    }
}

/**
 * The screen a failed sign-in of [phone] leads to: a new device goes to code verification, a
 * blocked account to the blocked screen. Any other failure gives null and shows on the form.
 */
private fun authEventFor(phone: String, error: Throwable): VerifyEvent? =
    when (error) {
        is DeviceChangeRequired -> DeviceChangeNeeded(phone, error.requestId, error.changesLeft, error.countsAsChange)
        is AccountBlocked -> VerifyBlocked(error.reason, error.supportToken)
        else -> null
    }

/** The form with the failure's message and no request running. */
internal fun errorStateFor(error: Throwable): SignupState = SignupState(message = errorMessage(error))

/** The text a screen shows for [error]: the API's message, or a general one for anything else. */
private fun errorMessage(error: Throwable): String =
    (error as? UploadException)?.message ?: "Something went wrong. Please try again."
