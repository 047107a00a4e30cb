package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ConfigRepository
import unnamed.ServiceLocator

/** Issue 14: settings, the profile and its editing, notifications and contact us (from the Profile tab). */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest : MainScreenTest() {
    /** J30: the text size chosen in the comfort section scales the text of the next activity. */
    @Test
    fun chosenTextSizeScalesTheNextActivitysText() {
        val main = openTab(R.id.profileFragment)
        val before = main.findViewById<TextView>(R.id.student_name)!!.textSize
        main.findViewById<View>(R.id.text_large)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = startMain()
        next.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.profileFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before * 1.15f, next.findViewById<TextView>(R.id.student_name)!!.textSize, 0.5f)
    }

    /** J30: the theme chosen in the comfort section switches night mode and is what the next start gets. */
    @Test
    fun chosenThemeIsAppliedAndKept() {
        val main = openTab(R.id.profileFragment)
        main.findViewById<View>(R.id.theme_night)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        startMain()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    /** J29: the header shows the student; edit profile looks up a new pincode and saves it. */
    @Test
    fun editProfileSavesANewPincode() {
        val main = openTab(R.id.profileFragment)
        idleUntil("header") { main.findViewById<TextView>(R.id.student_name)?.text?.toString() == "Asha Rao" }
        main.findViewById<View>(R.id.menu_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.drawer_nav)!!
        drawer.menu.performIdentifierAction(R.id.drawer_edit_profile, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val pincode = main.findViewById<EditText>(R.id.pincode_field)!!
        idleUntil("profile") { pincode.text.toString() == "560001" }
        pincode.setText("110001")
        main.findViewById<View>(R.id.lookup_button)!!.performClick()
        idleUntil("lookup") { main.findViewById<EditText>(R.id.city_field)!!.text.toString() == "New Delhi" }
        main.findViewById<View>(R.id.save_button)!!.performClick()
        idleUntil("saved") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.edit_profile_saved) }
        assertTrue(sent("PATCH", "me"))
    }

    /** The drawer offers edit profile, transactions and contact us (its flag served on) once the student is subscribed. */
    @Test
    fun drawerOffersTheSubscribersItemsOnceSubscribed() {
        val main = openTab(R.id.profileFragment)
        val drawer = main.findViewById<NavigationView>(R.id.drawer_nav)!!.menu
        idleUntil("header") { main.findViewById<TextView>(R.id.student_name)?.text?.toString() == "Asha Rao" }
        assertFalse(drawer.findItem(R.id.drawer_edit_profile).isVisible)
        freeMonth()
        drawer.performIdentifierAction(R.id.drawer_subscription, 0)
        idleUntil("subscriber items") { drawer.findItem(R.id.drawer_edit_profile).isVisible }
        assertTrue(drawer.findItem(R.id.drawer_transactions).isVisible && drawer.findItem(R.id.drawer_contact).isVisible)
    }

    /** J28: the notifications row opens the inbox with the student's notifications, which are marked read. */
    @Test
    fun notificationsRowOpensTheInbox() {
        val main = openTab(R.id.profileFragment)
        main.findViewById<View>(R.id.notifications_row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil("list") { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 > 0 }
        idleUntil("marked read") { sent("POST", "notifications/read") }
    }

    /** J27: contact us sends a ticket with the subject and message typed. */
    @Test
    fun contactUsSendsATicket() {
        val main = openTab(R.id.profileFragment)
        main.findViewById<View>(R.id.contact_row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.subject_input)!!.setText("Video does not play")
        main.findViewById<EditText>(R.id.phone_input)!!.setText("9876543210")
        main.findViewById<EditText>(R.id.message_input)!!.setText("Lesson 2 stops at the start.")
        main.findViewById<View>(R.id.send_button)!!.performClick()
        idleUntil("ticket") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.contact_sent) }
        // The ticket the server keeps carries the message typed.
        val api = (app.generatedComponent() as ServiceLocator).provider46.get() as ConfigRepository
        assertEquals("Lesson 2 stops at the start.", runBlocking { api.getTickets() }.items.single().messages.first().body)
    }

    /** J27: a subject shorter than three letters is not sent. */
    @Test
    fun contactUsNeedsASubject() {
        val main = openTab(R.id.profileFragment)
        main.findViewById<View>(R.id.contact_row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<EditText>(R.id.subject_input)!!.setText(" ab ")
        main.findViewById<EditText>(R.id.phone_input)!!.setText("9876543210")
        main.findViewById<EditText>(R.id.message_input)!!.setText("Lesson 2 stops at the start.")
        main.findViewById<View>(R.id.send_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(500)
        assertTrue(requests.none { it.method == "POST" && (it.path!!.endsWith("tickets") || it.path!!.contains("/accounts/")) })
    }

    /** J30: the logout button ends the session on the backend and opens sign-in. */
    @Test
    fun logoutOpensSignIn() {
        val main = openTab(R.id.profileFragment)
        main.findViewById<View>(R.id.logout_button)!!.performClick()
        idleUntil("sign-in") {
            generateSequence { shadowOf(app).nextStartedActivity }.any {
                it.component?.className == com.quabenia.educationlibrary.presentation.auth.AuthActivity::class.java.name
            }
        }
        assertTrue(requests.any { it.method == "POST" && it.path!!.contains("logout") })
    }
}
