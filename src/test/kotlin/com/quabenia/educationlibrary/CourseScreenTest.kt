package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.OtpAuthRepository
import unnamed.ServiceLocator

/**
 * What the tests of the course screens share: one stand-in backend per class, a texted-code
 * sign-in as Asha before each test, and finding and tapping views by the text they show.
 */
abstract class CourseScreenTest : StubServerClass() {
    protected val app get() = RuntimeEnvironment.getApplication() as EducationLibraryApplication

    @Before
    fun signInAsAsha() = signIn("9876543210")

    protected fun signIn(phone: String) {
        // Each test is a new device: the texted-code sign-in binds no device, so no device change is spent.
        val auth = (app.generatedComponent() as ServiceLocator).provider3.get() as OtpAuthRepository
        runBlocking {
            auth.requestOtp(phone)
            auth.verifyOtp(phone, server.backend.codeSentTo(phone)!!)
        }
    }

    /** Moves the main looper until [done] holds (at most 10 s). */
    protected fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(100)
        }
    }

    /** Taps the view showing [text] (or its nearest clickable parent). */
    protected fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: error("No view shows \"$text\": ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    protected fun find(view: View, text: String): View? =
        if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else if (view is TextView && view.text.toString() == text && view.isShown) view else null

    protected fun shows(main: MainActivity, text: String) = texts(main.window.decorView).contains(text)

    /** Main on Home, then the course [title] tapped on Home: its detail screen once its rows show [row]. */
    protected fun openCourse(title: String, row: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { shows(main, title) }
        tap(main.window.decorView, title)
        idleUntil { shows(main, row) }
        return main
    }

    protected fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView && view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
}
