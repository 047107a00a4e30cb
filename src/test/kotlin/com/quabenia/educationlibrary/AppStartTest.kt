/*
 * Drives SplashActivity cold starts against the stub server from StubServerClass and checks where
 * the splash routes. With no session it should open AuthActivity, after a sign-in through
 * AuthRepository it should open MainActivity on the Home tab, and a raised latestVersion in the
 * served config should bring up a dialog that cannot be cancelled. launchSplash is the shared
 * driver: it polls until the splash starts a screen or shows a dialog.
 */
package com.quabenia.educationlibrary

import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthRepository
import unnamed.DeviceChangeRequired
import unnamed.ServiceLocator

/** Cold start: the splash routes by the app config's version and the saved session. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StubServerClass() {
    private val app get() = RuntimeEnvironment.getApplication() as EducationLibraryApplication

    /** Runs the splash until it opens another screen or a dialog (at most 10 s); the screen's intent. */
    private fun launchSplash(): Intent? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Each round advances the main looper 100 ms and then sleeps 100 ms of real time.
        repeat(100) {
            // The main looper's clock moves with the wall clock, so the splash's timeouts run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // peek leaves the intent queued, and the return inside let leaves launchSplash itself,
            // not only the lambda.
            shadowOf(app).peekNextStartedActivity()?.let { return it }
            // A dialog opens no screen, so the wait ends with null.
            if (ShadowDialog.getLatestDialog() != null) return null
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun signedOutStartOpensSignIn() {
        // A null intent gives a null class name, which fails the equality.
        assertEquals(AuthActivity::class.java.name, launchSplash()?.component?.className)
    }

    @Test
    fun signedInStartOpensMainOnHome() {
        val auth = (app.generatedComponent() as ServiceLocator).provider59.get() as AuthRepository
        runBlocking {
            // A first sign-in on this device is confirmed with the texted code.
            val change = runCatching { auth.login("9876543210", "Secret#123") }.exceptionOrNull() as DeviceChangeRequired
            auth.verifyDevice(change.requestId, server.backend.codeSentTo("9876543210")!!)
        }
        val next = launchSplash()
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        // Passing the splash's intent gives MainActivity the extras the splash put on it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.homeFragment, main.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId)
    }

    @Test
    fun olderThanTheLatestVersionShowsTheUpdateDialog() {
        val published = server.backend.config
        // The test mutates the shared stub backend's config, and finally restores it so later
        // tests see the published one.
        server.backend.config = published.copy(latestVersion = "2.0")
        try {
            launchSplash()
            val dialog = ShadowDialog.getLatestDialog()
            assertNotNull(dialog)
            // The update dialog must not be cancelable.
            assertFalse(shadowOf(dialog).isCancelable)
        } finally {
            server.backend.config = published
        }
    }
}
