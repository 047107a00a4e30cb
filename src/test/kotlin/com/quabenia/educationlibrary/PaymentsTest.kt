/*
 * Tests purchases end to end on the test server. They cover the payment screen for a course, the
 * checkout results the Razorpay SDK would report, the survey that opens on a fresh start and
 * grants the free month, and the payment history. Every test begins signed in through the @Before
 * hook, then builds PaymentActivity, MainActivity or SurveyActivity with Robolectric and polls the
 * main looper with waitFor or await until the expected view appears. A paid checkout is produced
 * by creating the order through the screen's own use case, marking it paid on the backend, and
 * calling onPaymentSuccess with a PaymentData filled in by reflection.
 */
package com.quabenia.educationlibrary

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity
import android.widget.TextView
import java.time.Duration
import com.quabenia.educationlibrary.presentation.payment.PaymentActivity
import com.razorpay.PaymentData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ServiceLocator

/** Purchases: paying for a course, the free month after the survey, the payment history. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest : MainScreenTest() {
    /**
     * The app's generated component seen as the ServiceLocator; it is read again on each access.
     */
    private val component get() = app.generatedComponent() as ServiceLocator

    /** Each test signs Asha in on a fresh backend (every sign-in binds a new device, and devices are counted). */
    @Before
    fun signInAsAsha() {
        // Runs before every test, so each one starts with this device bound and tokens stored.
        signIn()
    }

    /** Moves the main looper (and the wall clock) until [done] holds, at most [seconds]. */
    private fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        // Each round idles the looper for 100 ms and sleeps for 100 ms, so the default 10 seconds
        // gives 100 rounds. On timeout it returns quietly, and the assertion that follows reports
        // the failure.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** Moves the main looper until [found] gives a value, at most [seconds]; the value or null. */
    private fun <T> await(seconds: Int = 10, found: () -> T?): T? {
        var value: T? = null
        // The last value found is kept in the captured variable, so the caller gets it without
        // calling found a second time.
        waitFor(seconds) { found().also { value = it } != null }
        return value
    }

    private fun paymentScreen(courseId: String): PaymentActivity {
        val intent = Intent(app, PaymentActivity::class.java).putExtra("courseId", courseId)
        // setup runs create, start and resume, so the screen starts loading its course at once.
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
    }

    /** The first view under [root] showing exactly [text]. */
    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        // Searches depth-first in child order, so the first match in layout order wins; gives null
        // when no TextView shows exactly that text.
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun PaymentActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The payment screen for [courseId] once its course has loaded. */
    private fun loadedPaymentScreen(courseId: String): PaymentActivity {
        val screen = paymentScreen(courseId)
        // The title is filled only after the course arrives, so an empty title means the course is
        // still loading.
        waitFor { screen.text(R.id.course_title).isNotEmpty() }
        return screen
    }

    /** The server order the screen's order use case creates for its course (what Pay asks for). */
    private fun PaymentActivity.order(): String =
        runBlocking { getViewModel().orderUseCase.invoke(getViewModel().courseId) }.orderId!!

    /** What the Razorpay SDK reports to the screen after a UPI payment of [orderId]. */
    private fun PaymentActivity.providerReportsSuccess(orderId: String) {
        // The SDK fills PaymentData through its package-private setters.
        val data = PaymentData()
        // Each name is a package-private String setter of PaymentData; setting isAccessible makes
        // it callable from the test.
        for ((setter, value) in listOf("setOrderId" to orderId, "setPaymentId" to "pay_1", "setSignature" to "sig")) {
            PaymentData::class.java.getDeclaredMethod(setter, String::class.java).apply { isAccessible = true }.invoke(data, value)
        }
        // The payment id passed here matches the one set on the data.
        onPaymentSuccess("pay_1", data)
    }

    @Test
    fun paymentScreenShowsTheCourseAndNoPayButtonWithoutAKey() {
        val screen = loadedPaymentScreen("c-sci")
        assertEquals("Class 10 Science", screen.text(R.id.course_title))
        // The served price of c-sci is 399, which the amount text must contain whatever its
        // formatting; the text doubles as the failure message.
        assertTrue(screen.text(R.id.amount), screen.text(R.id.amount).contains("399"))
        // Without a checkout key the screen explains why and hides Pay, so checkout cannot start.
        assertEquals(app.getString(R.string.payment_key_missing), screen.text(R.id.message))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.pay_button)!!.visibility)
    }

    @Test
    fun aPaidOrderIsConfirmedAndShownInThePaymentHistory() {
        val screen = loadedPaymentScreen("c-sci")
        val orderId = screen.order()
        // Marking the order paid on the backend before the success report is what lets the
        // server's confirmation pass.
        server.backend.markPaid(orderId)
        screen.providerReportsSuccess(orderId)
        // The message moves through confirming to payment_success once the backend agrees.
        waitFor { screen.text(R.id.message) == app.getString(R.string.payment_success) }
        assertEquals(app.getString(R.string.payment_success), screen.text(R.id.message))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.continue_button)!!.visibility)
        // Continue tells the course detail that started the payment to load the course again.
        screen.findViewById<View>(R.id.continue_button)!!.performClick()
        // RESULT_OK is what the course detail that started the payment receives.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)

        // The profile's payment history (J21) lists the order as paid.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets MainActivity finish its start-up work before navigating.
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
            .navigate(R.id.transactionsFragment)
        // title_text exists only inside a history row, so its appearance means the list has
        // loaded.
        waitFor { main.findViewById<TextView>(R.id.title_text) != null }
        assertEquals("Class 10 Science", main.findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals(app.getString(R.string.transaction_paid), main.findViewById<TextView>(R.id.status_text)!!.text.toString())
    }

    @Test
    fun withNoPaymentsTheHistorySaysSo() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
            .navigate(R.id.transactionsFragment)
        // Scans the whole window, since the empty message is matched by its text and not by an id.
        val empty = await { viewWithText(main.window.decorView, app.getString(R.string.transactions_empty)) }
        assertNotNull(empty)
        // No row view exists when the list is empty.
        assertEquals(null, main.findViewById<TextView>(R.id.title_text))
    }

    @Test
    fun aSuccessReportForAnUnpaidOrderIsNotConfirmed() {
        val screen = loadedPaymentScreen("c-sci")
        // The order is never marked paid, so the backend has nothing to confirm.
        screen.providerReportsSuccess(screen.order())
        // Waits up to 40 seconds because the message reads payment_confirming for as long as the
        // screen is still confirming; the test waits for it to settle on something else.
        waitFor(40) { screen.text(R.id.message) != app.getString(R.string.payment_confirming) }
        assertTrue(screen.text(R.id.message), screen.text(R.id.message) != app.getString(R.string.payment_success))
        // Continue stays hidden, so the user cannot leave as if the course had been bought.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.continue_button)!!.visibility)
    }

    @Test
    fun cancellingTheCheckoutShowsCancelled() {
        val screen = loadedPaymentScreen("c-sci")
        // Error code 0 is shown as payment_cancelled.
        screen.onPaymentError(0, "cancelled", PaymentData())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.payment_cancelled), screen.text(R.id.message))
    }

    @Test
    fun aDeclinedPaymentShowsTheProvidersReason() {
        val screen = loadedPaymentScreen("c-sci")
        // The description inside the provider's JSON error is the argument payment_failed is
        // formatted with.
        screen.onPaymentError(2, """{"error":{"description":"Card declined"}}""", PaymentData())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.payment_failed, "Card declined"), screen.text(R.id.message))
    }

    @Test
    fun aFreshStartWithThePendingSurveyOpensIt() {
        // The activity itself is not kept; only the intents it starts matter.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        var next: Intent? = null
        // Each call takes the next started intent off the queue, so earlier starts are skipped
        // until one targets SurveyActivity.
        await { shadowOf(app).nextStartedActivity?.also { next = it }?.takeIf { it.component?.className == SurveyActivity::class.java.name } }
        assertEquals(SurveyActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun answeringTheSurveyStartsTheFreeMonth() {
        val survey = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        // Waits until the questions container holds a view labelled Class 10.
        val chip = await { survey.findViewById<ViewGroup>(R.id.questions)?.let { viewWithText(it, "Class 10") } }
        chip!!.performClick()
        // With an answer chosen, submit sends the answers.
        survey.findViewById<View>(R.id.submit)!!.performClick()
        waitFor { survey.findViewById<View>(R.id.result)!!.visibility == View.VISIBLE }
        // The result panel carries free_month_started_title once the month is granted.
        assertEquals(app.getString(R.string.free_month_started_title), survey.findViewById<TextView>(R.id.result_title)!!.text.toString())
    }

    @Test
    fun aRequiredQuestionLeftOpenIsMarkedAndNothingIsSent() {
        val survey = Robolectric.buildActivity(SurveyActivity::class.java).setup().get()
        await { survey.findViewById<ViewGroup>(R.id.questions)?.let { viewWithText(it, "Class 10") } }
        // The survey is mandatory: it offers no "later".
        assertEquals(View.GONE, survey.findViewById<View>(R.id.later)!!.visibility)
        // Submit is pressed with no answer chosen.
        survey.findViewById<View>(R.id.submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The result panel stays hidden because nothing was sent.
        assertEquals(View.GONE, survey.findViewById<View>(R.id.result)!!.visibility)
        // The error TextView sits inside the questions container, with the question left open.
        val error = survey.findViewById<ViewGroup>(R.id.questions)!!.findViewById<TextView>(R.id.error)!!
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(app.getString(R.string.survey_required), error.text.toString())
    }
}
