package unnamed

import android.content.Intent
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.main.MainActivity

/**
 * Watches the signed-in user in MainActivity: when the session ends (the user becomes null), it
 * opens the sign-in screens on a new task and closes Main.
 */
class SessionObserver(
    private val kind: Byte,
    private val completion: Any?,
    private val activity: MainActivity,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(user: Any?) {
        if (user == null) {
            activity.startActivity(
                Intent(activity, AuthActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            activity.finish()
        }
    }
}
