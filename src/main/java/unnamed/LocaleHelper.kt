package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * Reads the verification code from the text the server sends, through the Play-services SMS
 * Retriever (no SMS permission: the text must end with the app's hash). The code screens call
 * [startListening] and collect [smsCode]; cancelling [job] stops listening.
 */
class LocaleHelper(private val context: Context) {
    private val scope = MainScope()
    private val codes = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** The six-digit codes found in retrieved texts. */
    @JvmField
    val smsCode: SharedFlow<String> = codes.asSharedFlow()

    /** The running listener; a cancelled job until [startListening] is first called. */
    @JvmField
    var job: Job = Job().apply { cancel() }

    /** A new call replaces the running listener. */
    fun startListening() {
        job.cancel()
        job = scope.launch {
            retrievedMessages().collect { message ->
                CODE.find(message)?.let { codes.emit(it.value) }
            }
        }
    }

    /**
     * The retriever hands over one text, or gives up after five minutes (TIMEOUT); either way the
     * flow ends. Where the retriever cannot start, the receiver stays until the job is cancelled,
     * and the code can be typed.
     */
    private fun retrievedMessages(): Flow<String> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val extras = intent.extras ?: return
                @Suppress("DEPRECATION")
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { trySend(it) }
                }
                close()
            }
        }
        ContextCompat.registerReceiver(
            context, receiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED,
        )
        SmsRetriever.getClient(context).startSmsRetriever()
        awaitClose { context.unregisterReceiver(receiver) }
    }

    private companion object {
        val CODE = Regex("\\b\\d{6}\\b")
    }
}
