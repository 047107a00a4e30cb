package unnamed

import android.content.Intent
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.main.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Watches the signed-in user in MainActivity: when the session ends (the user becomes null), it
 * opens the sign-in screens on a new task and closes Main.
 */
class SessionObserver(
    private val kind: Byte,
    completion: Continuation<Any?>?,
    private val activity: MainActivity,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    private var user: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val next = SessionObserver(kind, completion as Continuation<Any?>, activity)
        next.user = value
        return next
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        (create(value, completion) as SessionObserver).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (user == null) {
            activity.startActivity(
                Intent(activity, AuthActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
        return Unit
    }
}
