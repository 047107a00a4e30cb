@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ForgotDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * caseIndex 0 sends a forgot-password request for email; any other value resends the email. The
 * call's result is returned unchanged.
 */
class ForgotPasswordLambda(
    val api: AuthRepository,
    val email: String,
    completion: Continuation<Any?>?,
    val caseIndex: Byte
) : SuspendLambda(1, completion), Function1<Any?, Any?> {

    var invoked = false

    override fun invoke(completion: Any?): Any? {
        return when (caseIndex.toInt()) {
            0 -> ForgotPasswordLambda(
                api, email, completion as Continuation<Any?>, 0
            ).invokeSuspend(Result.success(Unit))

            else -> ForgotPasswordLambda(
                api, email, completion as Continuation<Any?>, 1
            ).invokeSuspend(Result.success(Unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val sessionStore = api.sessionStore
        return when (caseIndex.toInt()) {
            0 -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dto = ForgotDto(email)
                    // Set before the call, so a resumed pass returns the result instead of sending
                    // the request again.
                    invoked = true
                    val outcome = callSuspending { sessionStore.forgotPassword(dto) }
                    if (outcome === suspended) suspended else outcome
                }
            }

            else -> {
                if (invoked) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    invoked = true
                    val outcome = callSuspending { sessionStore.resendEmail(email) }
                    if (outcome === suspended) suspended else outcome
                }
            }
        }
    }

    // Runs a suspending call that resumes this lambda when it completes.
    private fun callSuspending(block: suspend () -> Any?): Any? =
        block.startCoroutineUninterceptedOrReturn(this)
}
