/*
 * Sends a retrieved-SMS broadcast to LocaleHelper's receiver and checks that the six-digit code in
 * the message comes out of smsCode.
 */
package unnamed

import android.app.Application
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** J4/J7 autofill: the code in a retrieved text reaches the code screens through smsCode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    @Test
    fun retrievedTextGivesItsSixDigitCode() {
        val context = RuntimeEnvironment.getApplication()
        val reader = LocaleHelper(context)
        reader.startListening()
        // Running the main looper puts the listening set up by startListening in place before the
        // broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle()
        // UNDISPATCHED starts collecting at once on the test thread, so the collector is already
        // waiting before the broadcast and its value is not missed.
        val code = GlobalScope.async(Dispatchers.Main, CoroutineStart.UNDISPATCHED) { reader.smsCode.first() }
        context.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your Education Library code. FA+9qCX9VSu"),
            SmsRetriever.SEND_PERMISSION,
        )
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted throws if the broadcast did not complete the await, so a missed code fails
        // the test here.
        assertEquals("482913", code.getCompleted())
        reader.job.cancel()
    }
}
