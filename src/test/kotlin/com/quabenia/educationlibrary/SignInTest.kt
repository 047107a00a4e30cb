/*
 * Exercises sign-in, sign-up, password reset and device binding through AuthActivity's navigation
 * graph against the test server. Most tests launch AuthActivity, type into fields by id, click,
 * and poll the main looper until the graph reaches a destination or MainActivity has been started.
 * Other tests first act as a second phone by posting JSON straight to the server with their own
 * OkHttp client and EC key pairs, or sign in here through the app's AuthRepository, so that the
 * app then meets an account already bound elsewhere. Started activities are drained from
 * Robolectric's queue into a list, so later checks still see earlier starts.
 */
package com.quabenia.educationlibrary

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.quabenia.educationlibrary.data.remote.dto.BoundDeviceDto
import com.quabenia.educationlibrary.data.remote.dto.ChallengeDto
import com.quabenia.educationlibrary.data.remote.dto.DeviceVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.ErrorEnvelope
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.OtpRequestedDto
import com.quabenia.educationlibrary.data.remote.dto.ResetDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto
import com.quabenia.educationlibrary.data.remote.dto.SignupVerifyDto
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.time.Duration
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AuthRepository
import unnamed.DeviceChangeRequired
import unnamed.ServiceLocator

/** Sign-in, sign-up and recovery (issue 7), driven through AuthActivity and its auth_v2 graph. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : StubServerClass() {
    /**
     * The Application Robolectric created for this test; broadcasts, preferences and started
     * activities all go through it.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: AuthActivity

    private fun launch(): NavController {
        // setup runs the activity through create, start and resume, so the graph's start
        // destination is in place.
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        idle()
        // The controller is looked up again on each nav call, always from the current activity.
        return nav()
    }

    private fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.auth_nav_host) as NavHostFragment).navController

    /**
     * Runs the main-looper tasks due within the next 100 ms of looper time, enough for a click
     * handler and any coroutine resumption already posted.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** Moves the main looper (coroutines on Dispatchers.Main) until [done] holds, at most 10 s. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        // 100 rounds of 100 ms of looper time plus 50 ms of real sleep, so the real wait is about
        // 5 seconds; the sleep gives network replies time to arrive on other threads.
        repeat(100) {
            idle()
            if (done()) return
            Thread.sleep(50)
        }
        // A timeout fails with the name of what was awaited.
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets an answer already on its way reach the app (its coroutine resumes on the main looper). */
    private fun settle() = repeat(5) { Thread.sleep(50); idle() }

    /**
     * The destination's resource name labels the timeout message.
     */
    private fun waitFor(destination: Int) =
        waitUntil(activity.resources.getResourceName(destination)) { nav().currentDestination?.id == destination }

    private fun view(id: Int): View = activity.findViewById<View>(id)!!

    private fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
    }

    private fun click(id: Int) {
        // performClick returns false when no click listener ran, so a button with no listener
        // fails here.
        assertTrue(view(id).performClick())
        idle()
    }

    /**
     * nextStartedActivity removes each intent it returns, so starts are collected here for every
     * later check to see.
     */
    private val started = mutableListOf<String?>()

    /** The activities the app has started so far. */
    private fun startedActivities(): List<String?> {
        // Drains the queue until it is empty, then returns everything collected so far, including
        // intents from earlier calls.
        while (true) started += (shadowOf(app).nextStartedActivity ?: return started).component?.className
    }

    /**
     * Passes once MainActivity has been started at any point in the test.
     */
    private fun waitForMain() = waitUntil("MainActivity") { MainActivity::class.java.name in startedActivities() }

    /**
     * layoutError reads the error of a TextInputLayout wrapper, while fieldError reads the error
     * set on the TextView itself; each screen shows its errors in one of the two places.
     */
    private fun layoutError(id: Int): CharSequence? = (view(id) as TextInputLayout).error

    private fun fieldError(id: Int): CharSequence? = (view(id) as TextView).error

    /** The SMS Retriever hands the texted message to the app, as Play services would. */
    private fun deliverSms(phone: String) {
        // Built the way Play services builds it: a success status plus message text holding the
        // code the backend sent to that phone.
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is ${server.backend.codeSentTo(phone)} FA+9qCX9VSu")
        // Sent with SmsRetriever's send permission, as the system sends it.
        app.sendBroadcast(intent, SmsRetriever.SEND_PERMISSION)
        idle()
    }

    /**
     * A separate client posts to the server directly, without going through the app.
     */
    private val http = OkHttpClient()
    /**
     * ignoreUnknownKeys lets these DTOs decode answers that carry more fields than they declare.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The body is read whatever the status, so error envelopes come back as text too.
     */
    private fun post(path: String, body: String): String =
        http.newCall(Request.Builder().url(server.baseUrl + path)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { it.body!!.string() }

    private fun device(): Pair<KeyPair, BoundDeviceDto> {
        // A fresh 256-bit EC key pair on each call; the public key goes into the device record as
        // Base64 of its encoded form.
        val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        // A random UUID makes each call a distinct device to the server.
        return keys to BoundDeviceDto(UUID.randomUUID().toString(), "ANDROID", "1.0", null,
            Base64.getEncoder().encodeToString(keys.public.encoded))
    }

    /**
     * ECDSA over SHA-256 of the message bytes, Base64-encoded, in the form this test sends to
     * auth/device/verify.
     */
    private fun sign(keys: KeyPair, message: String) = Base64.getEncoder().encodeToString(
        Signature.getInstance("SHA256withECDSA").run { initSign(keys.private); update(message.toByteArray()); sign() })

    /** Another phone signs [phone] up with its own key. */
    private fun signUpElsewhere(phone: String, password: String) {
        // Starting sign-up texts a code; the requestId in the answer ties the verify call to it.
        val signup = json.decodeFromString(OtpRequestedDto.serializer(), post("auth/signup", json.encodeToString(SignupStartDto.serializer(),
            SignupStartDto("Other Phone", "other@example.org", phone, password, "560001", null, null))))
        // Verifying with that code and a new device record binds that device to the account.
        post("auth/signup/verify", json.encodeToString(SignupVerifyDto.serializer(),
            SignupVerifyDto(signup.requestId, server.backend.codeSentTo(phone)!!, device().second)))
    }

    /** Another phone signs [phone] up, then moves the account to two more phones. */
    private fun useUpDeviceChangesElsewhere(phone: String, password: String) {
        signUpElsewhere(phone, password)
        // The account is moved twice after sign-up; the device-limit test then expects a further
        // sign-in from this app to be blocked.
        repeat(2) {
            val (keys, next) = device()
            // Each login and each device verification takes its own fresh challenge nonce.
            val nonce = json.decodeFromString(ChallengeDto.serializer(), post("auth/challenge", "{}")).nonce
            // The login from the new device carries no real signature and comes back as an error
            // envelope whose details hold the requestId of the device change.
            val change = json.decodeFromString(ErrorEnvelope.serializer(), post("auth/login", json.encodeToString(LoginDto.serializer(),
                LoginDto(phone, password, next.deviceId, nonce, "unsigned")))).error.details!!
            val nonce2 = json.decodeFromString(ChallengeDto.serializer(), post("auth/challenge", "{}")).nonce
            // The change is confirmed with the texted code, a signature made with the new key over
            // device| followed by the second nonce, and the new device record.
            post("auth/device/verify", json.encodeToString(DeviceVerifyDto.serializer(), DeviceVerifyDto(
                change["requestId"]!!.jsonPrimitive.content, server.backend.codeSentTo(phone)!!, nonce2,
                sign(keys, "device|$nonce2"), next)))
        }
    }

    /** Signs [phone] in on this device through the app's AuthRepository, confirming it with the texted code. */
    private fun signInHere(phone: String, password: String) {
        // provider59 is cast to AuthRepository, the object the app itself uses, so the tokens land
        // in the app's own storage.
        val auth = (app as EducationLibraryApplication).let { (it.generatedComponent() as ServiceLocator).provider59.get() as AuthRepository }
        runBlocking {
            // Login on this device must throw DeviceChangeRequired; if it succeeds, casting the
            // null exception fails the test.
            val change = runCatching { auth.login(phone, password) }.exceptionOrNull() as DeviceChangeRequired
            auth.verifyDevice(change.requestId, server.backend.codeSentTo(phone)!!)
        }
    }

    /**
     * Reads a token the repository saved in the session_tokens preferences; mode 0 is
     * MODE_PRIVATE.
     */
    private fun storedToken(key: String) = app.getSharedPreferences("session_tokens", 0).getString(key, null)

    /** Login → Forgot password for [phone] → the code screen of the reset. */
    private fun openResetCode(phone: String) {
        launch()
        click(R.id.forgot_button)
        waitFor(R.id.forgotPasswordFragment)
        type(R.id.phone_field, phone)
        // Submitting the phone asks the server for a reset code, and the screen then moves on to
        // code entry.
        click(R.id.submit_button)
        waitFor(R.id.verifyCodeFragment)
    }

    private fun signUpForm(phone: String) {
        // Valid values in every field, so a test can then break exactly one of them.
        type(R.id.name_input, "Kiran Das")
        type(R.id.phone_input, phone)
        type(R.id.email_input, "kiran@example.org")
        type(R.id.password_input, "Kiran#2025")
        type(R.id.pincode_input, "560001")
    }

    @Test
    fun phoneAndTextedCodeSignIn() {
        val nav = launch()
        // The phone-and-code route is reached by navigating to it directly.
        nav.navigate(R.id.phoneFragment)
        idle()
        // Only the last ten digits count, so a number typed with the country code and spaces is the same one.
        type(R.id.phone_input, "+91 98765 43210")
        click(R.id.continue_button)
        waitFor(R.id.otpFragment)
        // The confirmation shows the ten digits the app kept.
        assertEquals(activity.getString(R.string.otp_sent_to, "9876543210"), (view(R.id.sent_text) as TextView).text.toString())
        // The code the backend recorded as texted to that number.
        type(R.id.code_input, server.backend.codeSentTo("9876543210")!!)
        click(R.id.verify_button)
        waitForMain()
    }

    @Test
    fun unregisteredPhoneIsShownOnThePhoneField() {
        launch().navigate(R.id.phoneFragment)
        idle()
        type(R.id.phone_input, "9000000999")
        click(R.id.continue_button)
        // The error comes from the server's answer, so the test waits for it rather than reading
        // it at once.
        waitUntil("phone error") { layoutError(R.id.phone_layout) != null }
        assertEquals(activity.getString(R.string.error_not_registered), layoutError(R.id.phone_layout).toString())
        assertEquals(R.id.phoneFragment, nav().currentDestination?.id)
    }

    @Test
    fun anExpiredAccessTokenIsRenewedWithTheDeviceSignature() {
        // The account is bound to another phone first, so signInHere takes the device-change path.
        signUpElsewhere("9988774444", "Other#2025")
        signInHere("9988774444", "Other#2025")
        // The current access token, saved before the clock moves.
        val expired = storedToken("access_token")
        // An hour on the backend's clock makes that token expired.
        server.backend.advanceClock(Duration.ofHours(1))
        // MainActivity's first requests meet the expired token.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // A different stored token shows that the token was renewed.
        waitUntil("a renewed access token") { storedToken("access_token").let { it != null && it != expired } }
        // No return to sign-in was needed.
        assertFalse(AuthActivity::class.java.name in startedActivities())
    }

    @Test
    fun aSessionEndedElsewhereReturnsMainToSignIn() {
        signUpElsewhere("9988773333", "Other#2025")
        signInHere("9988773333", "Other#2025")
        // A password reset on the other phone ends every session of the account.
        val forgot = json.decodeFromString(OtpRequestedDto.serializer(), post("auth/password/forgot", "{\"phone\":\"9988773333\"}"))
        // Completing the reset from outside the app ends this device's session as well.
        post("auth/password/reset", json.encodeToString(ResetDto.serializer(),
            ResetDto(forgot.requestId, server.backend.codeSentTo("9988773333")!!, "Newer#2025")))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Main finds its session gone and starts AuthActivity.
        waitUntil("AuthActivity") { AuthActivity::class.java.name in startedActivities() }
    }

    @Test
    fun passwordSignInOnANewDeviceIsConfirmedWithTheTextedCode() {
        launch()
        type(R.id.phone_input, "9876543210")
        type(R.id.password_input, "Secret#123")
        // This device was never bound to the account, so the password alone leads to the code
        // screen.
        click(R.id.login_button)
        waitFor(R.id.verifyCodeFragment)
        // The code screen's title says that a new device is being confirmed.
        assertEquals(activity.getString(R.string.new_device_title), (view(R.id.title_view) as TextView).text.toString())
        // The screen confirms the device with the code the SMS Retriever reads from the text.
        deliverSms("9876543210")
        waitForMain()
    }

    @Test
    fun passwordSignInOnTheRegisteredDeviceOpensMainWithoutACode() {
        signUpElsewhere("9988775555", "Other#2025")
        signInHere("9988775555", "Other#2025")
        // The last code texted, the one signInHere used; no new one may appear.
        val code = server.backend.codeSentTo("9988775555")
        launch()
        type(R.id.phone_input, "9988775555")
        type(R.id.password_input, "Other#2025")
        click(R.id.login_button)
        waitForMain()
        // Equal codes show that no code was texted for this sign-in.
        assertEquals(code, server.backend.codeSentTo("9988775555"))
    }

    @Test
    fun aResentSignInCodeReplacesTheFirstOne() {
        launch().navigate(R.id.phoneFragment)
        idle()
        type(R.id.phone_input, "9876543210")
        click(R.id.continue_button)
        waitFor(R.id.otpFragment)
        // The code from the first send, kept so it can be tried after the resend.
        val first = server.backend.codeSentTo("9876543210")!!
        click(R.id.resend_button)
        waitUntil("a new code") { server.backend.codeSentTo("9876543210") != first }
        // Lets the resend's answer finish reaching the screen before typing.
        settle()
        // The old code is typed on purpose: it must now be refused.
        type(R.id.code_input, first)
        click(R.id.verify_button)
        waitUntil("code error") { fieldError(R.id.code_input) != null }
        assertEquals(activity.getString(R.string.error_wrong_otp), fieldError(R.id.code_input).toString())
        // The newest code passes.
        type(R.id.code_input, server.backend.codeSentTo("9876543210")!!)
        click(R.id.verify_button)
        waitForMain()
    }

    @Test
    fun wrongPasswordIsShownOnThePasswordField() {
        launch()
        type(R.id.phone_input, "9876543210")
        type(R.id.password_input, "not-the-password")
        click(R.id.login_button)
        waitUntil("password error") { fieldError(R.id.password_input) != null }
        // The server's message text is shown as it came.
        assertEquals("The phone number or password is not correct.", fieldError(R.id.password_input).toString())
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
    }

    @Test
    fun invalidPhoneIsShownOnThePhoneFieldWithoutARequest() {
        launch()
        type(R.id.phone_input, "12345")
        type(R.id.password_input, "Secret#123")
        click(R.id.login_button)
        // The check is local: the error is there at once without waiting, and the password field
        // shows none.
        assertEquals(activity.getString(R.string.error_invalid_phone), fieldError(R.id.phone_input).toString())
        assertNull(fieldError(R.id.password_input))
        assertEquals(R.id.loginFragment, nav().currentDestination?.id)
    }

    @Test
    fun signInOnceTheDeviceChangesAreUsedUpShowsTheDeviceLimitBlock() {
        // The account has been moved to two further phones after its sign-up elsewhere.
        useUpDeviceChangesElsewhere("9988772222", "Other#2025")
        launch()
        type(R.id.phone_input, "9988772222")
        type(R.id.password_input, "Other#2025")
        click(R.id.login_button)
        // The login ends on the block screen instead of the code screen.
        waitFor(R.id.blockedFragment)
        assertEquals(activity.getString(R.string.blocked_device_limit), (view(R.id.message_text) as TextView).text.toString())
        click(R.id.retry_button)
        // Retry leads back to the login form.
        waitFor(R.id.loginFragment)
    }

    @Test
    fun signUpWithAShortPasswordShowsThePasswordRuleWithoutARequest() {
        launch()
        click(R.id.signup_button)
        waitFor(R.id.signupFragment)
        signUpForm("9988770000")
        // Replaces the valid password from signUpForm with a short one.
        type(R.id.password_input, "short")
        click(R.id.continue_button)
        // The rule text is there immediately, so validation runs before any request.
        assertEquals(activity.getString(R.string.password_help), layoutError(R.id.password_layout).toString())
        assertNull(layoutError(R.id.phone_layout))
        // No code was texted to that phone, so nothing was sent.
        assertNull(server.backend.codeSentTo("9988770000"))
        assertEquals(R.id.signupFragment, nav().currentDestination?.id)
    }

    @Test
    fun aResetNeedsASixDigitCodeAndAPasswordThatKeepsTheRule() {
        openResetCode("9876543210")
        // A letter among the digits makes the code invalid locally.
        type(R.id.otp_input, "12a456")
        type(R.id.password_input, "short")
        click(R.id.submit_button)
        assertEquals(activity.getString(R.string.error_invalid_otp), layoutError(R.id.otp_layout).toString())
        // Both errors show at the same time.
        assertEquals(activity.getString(R.string.password_help), layoutError(R.id.password_layout).toString())
        assertEquals(R.id.verifyCodeFragment, nav().currentDestination?.id)
    }

    @Test
    fun aResentResetCodeReplacesTheFirstOne() {
        openResetCode("9876543210")
        val first = server.backend.codeSentTo("9876543210")!!
        // The resend controls are shown on the reset code screen.
        assertEquals(View.VISIBLE, view(R.id.resend_container).visibility)
        click(R.id.resend_button)
        waitUntil("a new code") { server.backend.codeSentTo("9876543210") != first }
        settle()
        // Submit is disabled until the resend has finished, so typing waits for it to be enabled
        // again.
        waitUntil("resend done") { view(R.id.submit_button).isEnabled }
        type(R.id.otp_input, first)
        type(R.id.password_input, "Other#2025")
        click(R.id.submit_button)
        waitUntil("code error") { layoutError(R.id.otp_layout) != null }
        // The server's message for a code that has been replaced.
        assertEquals("The code is not correct.", layoutError(R.id.otp_layout).toString())
        assertEquals(R.id.verifyCodeFragment, nav().currentDestination?.id)
    }

    @Test
    fun signUpWithPincodeLookupThenTheTextedCode() {
        launch()
        click(R.id.signup_button)
        waitFor(R.id.signupFragment)
        signUpForm("9988776655")
        // The pincode's two places are offered as suggestions for the village field.
        waitUntil("place suggestions") { (view(R.id.village_input) as AutoCompleteTextView).adapter?.count == 2 }
        click(R.id.continue_button)
        waitFor(R.id.verifyCodeFragment)
        // Sign-up reuses the code screen, titled for phone verification.
        assertEquals(activity.getString(R.string.verify_phone_title), (view(R.id.title_view) as TextView).text.toString())
        type(R.id.otp_input, server.backend.codeSentTo("9988776655")!!)
        click(R.id.submit_button)
        waitForMain()
    }

    /** A student signed up here with a library's code finds the catalogue on Home and the library's board on the League tab. */
    @Test
    fun aSignedUpStudentReachesHomesCatalogueAndTheLeague() {
        launch()
        click(R.id.signup_button)
        waitFor(R.id.signupFragment)
        signUpForm("9988771111")
        // The library code joins the new student to a library at sign-up.
        type(R.id.library_input, "READ42")
        click(R.id.continue_button)
        waitFor(R.id.verifyCodeFragment)
        type(R.id.otp_input, server.backend.codeSentTo("9988771111")!!)
        click(R.id.submit_button)
        waitForMain()
        // A MainActivity is built here because Robolectric only recorded that it was started.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Collects views whose text contains the string and counts only those actually shown.
        fun shows(text: String) = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        waitUntil("Home's catalogue") { shows("Class 10 Mathematics") && shows("Class 10 Science") }
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        // The League tab is hidden at first; the test waits for it to turn visible before
        // selecting it.
        waitUntil("the League tab") { tabs.menu.findItem(R.id.leagueFragment).isVisible }
        tabs.selectedItemId = R.id.leagueFragment
        waitUntil("the board") { main.findViewById<View>(R.id.content)?.visibility == View.VISIBLE }
        assertEquals("Shivajinagar Study Library", main.findViewById<TextView>(R.id.library_name)!!.text.toString())
    }

    @Test
    fun forgotPasswordResetsThroughTheTextedCodeAndReturnsToLogin() {
        openResetCode("9123456780")
        // The shared code screen is titled for a reset.
        assertEquals(activity.getString(R.string.reset_title), (view(R.id.title_view) as TextView).text.toString())
        type(R.id.otp_input, server.backend.codeSentTo("9123456780")!!)
        type(R.id.password_input, "Ravi#2025new")
        click(R.id.submit_button)
        waitFor(R.id.loginFragment)
        // Success returns to login with the reset_done toast.
        assertEquals(activity.getString(R.string.reset_done), ShadowToast.getTextOfLatestToast())
        // The new password is the one the server now takes: this new device is asked for its code.
        type(R.id.phone_input, "9123456780")
        type(R.id.password_input, "Ravi#2025new")
        click(R.id.login_button)
        // Reaching the code screen means the server accepted the new password.
        waitFor(R.id.verifyCodeFragment)
    }

    @Test
    fun blockedAccountOpensContactUsWithTheSupportToken() {
        launch()
        type(R.id.phone_input, "9000000003")
        type(R.id.password_input, "Meera#303")
        click(R.id.login_button)
        waitFor(R.id.blockedFragment)
        // This account is blocked by an admin, which the screen shows as blocked_admin.
        assertEquals(activity.getString(R.string.blocked_admin), (view(R.id.message_text) as TextView).text.toString())
        click(R.id.support_button)
        waitFor(R.id.contactUsFragment)
        // The contact screen receives a supportToken argument in its back stack entry.
        assertNotNull(nav().currentBackStackEntry?.arguments?.getString("supportToken"))
    }
}
