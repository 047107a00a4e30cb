package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import com.google.android.material.button.MaterialButtonToggleGroup
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.databinding.FragmentProfileBinding
import com.quabenia.educationlibrary.databinding.ProfileAccountSectionBinding
import com.quabenia.educationlibrary.databinding.ProfileComfortSectionBinding
import com.quabenia.educationlibrary.databinding.ProfileHeaderBinding
import com.quabenia.educationlibrary.presentation.auth.AuthActivity
import com.quabenia.educationlibrary.presentation.profile.ProfileFragment
import java.text.DateFormat
import java.util.Date
import kotlin.coroutines.Continuation

// The Profile screen's pieces (ProfileFragment.onViewCreated): owner producer, holders, the
// comfort, account, subscription and course sections and their collectors.

/** The Profile screen's view models live in the fragment itself. */
class ProfileFunction(private val fragment: ProfileFragment, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = fragment
}

/** A value handed to a collector: a binding, or a producer of the view it needs. */
class ViewRef(@JvmField var value: Any?)

/** Kind 13: the drawer's navigation view, where the subscription entry lives. */
class ProfileLambda(private val fragment: ProfileFragment, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = (fragment.getBinding() as FragmentProfileBinding).drawerNav
}

/** Text size and theme as the student chose them, and the breaks reminder switch. */
class ComfortPreferences(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** Text size: small, default or large. */
    val textSize: String get() = prefs.getString("text_size", "default") ?: "default"

    /** Theme: light, night or system. */
    val theme: String get() = prefs.getString("theme", "system") ?: "system"
}

/** The comfort section: text size and theme buttons, breaks reminder. */
class ComfortControls(binding: ProfileComfortSectionBinding, private val activity: Activity) {
    @JvmField
    val textSizeButtons: Map<String, Int> = mapOf("small" to R.id.text_small, "default" to R.id.text_default, "large" to R.id.text_large)

    @JvmField
    val themeButtons: Map<String, Int> = mapOf("light" to R.id.theme_light, "night" to R.id.theme_night, "system" to R.id.theme_system)

    @JvmField
    val preferences = ComfortPreferences(activity)

    fun onTextSizeChecked(buttonId: Int) {
        val size = textSizeButtons.entries.firstOrNull { it.value == buttonId }?.key ?: return
        if (size == preferences.textSize) return
        preferences.prefs.edit().putString("text_size", size).apply()
        // ActivityTracker applies the size when the activity is created again.
        activity.recreate()
    }

    fun onThemeChecked(buttonId: Int) {
        val theme = themeButtons.entries.firstOrNull { it.value == buttonId }?.key ?: return
        if (theme == preferences.theme) return
        preferences.prefs.edit().putString("theme", theme).apply()
        AppCompatDelegate.setDefaultNightMode(nightMode(theme))
    }

    fun onBreaksChanged(checked: Boolean) {
        preferences.prefs.edit().putBoolean("break_reminders", checked).apply()
    }

    companion object {
        @JvmStatic
        fun nightMode(theme: String): Int = when (theme) {
            "light" -> AppCompatDelegate.MODE_NIGHT_NO
            "night" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }

        /** How much a text size scales text: small 0.85, large 1.15, default 1. */
        @JvmStatic
        fun fontScale(size: String): Float = when (size) {
            "small" -> 0.85f
            "large" -> 1.15f
            else -> 1f
        }
    }
}

/** Kind 0: text size buttons; any other kind: theme buttons. Only a newly checked button counts. */
class ComfortToggleListener(private val controls: ComfortControls, private val kind: Byte) :
    MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (!isChecked) return
        if (kind.toInt() == 0) controls.onTextSizeChecked(checkedId) else controls.onThemeChecked(checkedId)
    }
}

/** The breaks reminder switch. */
class ComfortSwitchListener(private val controls: ComfortControls, private val kind: Byte) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        controls.onBreaksChanged(isChecked)
    }
}

/**
 * The account card: language, library (changed by a join code), notifications and contact us.
 */
class AccountSection(
    @JvmField val fragment: ProfileFragment,
    @JvmField val card: ProfileAccountSectionBinding,
    @JvmField val changeLibrary: (String) -> Any?,
    @JvmField val openNotifications: () -> Any?,
    @JvmField val openContact: () -> Any?,
) {
    /** The application language, "en" when none was chosen. */
    fun languageCode(): String = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "en"

    fun toggleLanguage() {
        val next = if (languageCode() == "hi") "en" else "hi"
        // The activity is recreated in the new language; the course cache follows the locale.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(next))
    }

    fun askJoinCode() {
        val context = fragment.requireContext()
        val input = EditText(context)
        AlertDialog.Builder(context)
            .setTitle(R.string.library_join_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val code = input.text.toString().trim()
                if (code.isNotEmpty()) changeLibrary(code)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

/** Rows of the account card: 0 language, 1 library, 2 notifications, any other contact us. */
class SectionClickListener(private val section: AccountSection, private val kind: Byte) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind.toInt()) {
            0 -> section.toggleLanguage()
            1 -> section.askJoinCode()
            2 -> section.openNotifications()
            else -> section.openContact()
        }
    }
}

/** The library row from the latest library, library list and loading flag. */
class LibraryRowUpdater(
    private val section: AccountSection,
    private val fragment: ProfileFragment,
    private val kind: Byte,
) {
    @JvmField var library: LeagueInfo? = null
    @JvmField var libraries: List<*> = emptyList<Any>()
    @JvmField var loading: Boolean = false

    fun render() {
        val row = section.card.libraryRow
        val current = library
        row.text = if (current != null) {
            fragment.getString(R.string.profile_library) + ": " + current.name
        } else {
            fragment.getString(R.string.league_join_open)
        }
        row.isEnabled = !loading
    }
}

/** Kind 0 library, 1 library list, any other the loading flag; each renders the row. */
class LibraryCollector(
    private val updater: LibraryRowUpdater,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind.toInt()) {
            0 -> updater.library = value as LeagueInfo?
            1 -> updater.libraries = value as List<*>
            else -> updater.loading = value as Boolean
        }
        updater.render()
    }
}

/** Kind 0: a settings message is shown; any other kind: a library joined is confirmed. */
class ProfileCollector(
    private val fragment: ProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val text = if (kind.toInt() == 0) value as String else fragment.getString(R.string.league_joined, (value as LeagueInfo).name)
        if (text.isNotEmpty()) Toast.makeText(fragment.requireContext(), text, Toast.LENGTH_SHORT).show()
    }
}

/** The view models' one-argument methods the sections call: 6 changeLibrary, 7 toggleCourse. */
class MethodReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (String) -> Any? {
    override fun invoke(value: String): Any? {
        if (kind.toInt() == 6) (boundReceiver as SettingsViewModel).changeLibrary(value)
        else (boundReceiver as CourseViewModel).toggleCourse(value)
        return Unit
    }
}

/** The view models' actions the sections call: 2 logout, 3 refresh, any other selectAll. */
class ActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Byte,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            2 -> (boundReceiver as AccountViewModel).logout()
            3 -> (boundReceiver as SubscriptionViewModel).refresh()
            else -> (boundReceiver as CourseViewModel).selectAll()
        }
        return Unit
    }
}

/** SubscriptionSection.bindPaid as a collector of the paid-until flow. */
class SuspendReference(
    private val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String,
    @Suppress("UNUSED_PARAMETER") signature: String,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (receiver as SubscriptionSection).bindPaid(value as Long?)
    }
}

/** Screens the Profile screen opens: 2 contact us, 3 edit profile, 4 transactions, any other notifications. */
class NavigateAction(private val navController: NavController, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        navController.navigate(
            when (kind.toInt()) {
                2 -> R.id.contactUsFragment
                3 -> R.id.editProfileFragment
                4 -> R.id.transactionsFragment
                else -> R.id.notificationsFragment
            }
        )
        return Unit
    }
}

/** 0 notifications, 1 contact us, 2 opens the drawer, any other closes it. */
class ProfileAction(private val fragment: ProfileFragment, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        val binding = fragment.getBinding() as FragmentProfileBinding
        when (kind.toInt()) {
            0 -> NavHost.of(fragment).navigate(R.id.notificationsFragment)
            1 -> NavHost.of(fragment).navigate(R.id.contactUsFragment)
            2 -> binding.drawerLayout.openDrawer(GravityCompat.START)
            else -> binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        return Unit
    }
}

/** The drawer's actions, in the order the fragment gives them. */
class SubscriptionActions(
    @JvmField val editProfile: () -> Any?,
    @JvmField val openDrawer: () -> Any?,
    @JvmField val transactions: () -> Any?,
    @JvmField val closeDrawer: () -> Any?,
    @JvmField val notifications: () -> Any?,
    @JvmField val contact: () -> Any?,
    @JvmField val logout: () -> Any?,
)

/**
 * The drawer: its entries (edit profile, transactions, notifications, contact us, the
 * subscription status with a refresh, logout), the menu button, and back closing it first.
 */
class SubscriptionSection(
    @JvmField val binding: FragmentProfileBinding,
    @JvmField val actions: SubscriptionActions,
    @JvmField val refresh: () -> Any?,
) {
    @JvmField
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            actions.closeDrawer()
        }
    }

    init {
        binding.header.menuButton.setOnClickListener { actions.openDrawer() }
        binding.drawerLayout.addDrawerListener(object : androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: android.view.View) {
                backCallback.isEnabled = true
            }

            override fun onDrawerClosed(drawerView: android.view.View) {
                backCallback.isEnabled = false
            }
        })
        binding.drawerNav.setNavigationItemSelectedListener { item ->
            actions.closeDrawer()
            when (item.itemId) {
                R.id.drawer_edit_profile -> actions.editProfile()
                R.id.drawer_transactions -> actions.transactions()
                R.id.drawer_notifications -> actions.notifications()
                R.id.drawer_contact -> actions.contact()
                R.id.drawer_subscription -> refresh()
                R.id.drawer_logout -> actions.logout()
            }
            true
        }
    }

    /** The subscription entry: the end of the paid period when known, else a refresh. */
    fun bindPaid(paidUntil: Long?) {
        val context = binding.root.context
        binding.drawerNav.menu.findItem(R.id.drawer_subscription).title = if (paidUntil != null) {
            context.getString(R.string.paid_until, DateFormat.getDateInstance().format(Date(paidUntil)))
        } else {
            context.getString(R.string.subscription_refresh)
        }
    }
}

/** The signed-in student in the header: initials, name, phone and city/state. */
class AccountCollector(
    private val fragment: ProfileFragment,
    private val section: SubscriptionSection,
    private val subscriptionCard: ViewRef,
    private val header: ViewRef,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val user = value as User? ?: return
        val binding = header.value as ProfileHeaderBinding
        binding.studentName.text = user.name
        binding.studentPhone.text = user.phone
        binding.studentLocation.text = listOfNotNull(user.city, user.state).joinToString(", ")
        binding.avatarInitials.text = user.name.split(' ').filter { it.isNotEmpty() }.take(2)
            .joinToString("") { it.first().uppercase() }
    }
}

/** Kind 3: after logout the sign-in screens open on a new task. */
class AuthEventCollector(
    private val kind: Byte,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val fragment: ProfileFragment,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val activity = fragment.activity ?: return
        // MainActivity's session observer may have done it already.
        if (activity.isFinishing) return
        activity.startActivity(
            Intent(activity, AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
