package com.quabenia.educationlibrary

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ApiService
import unnamed.BuildSettings
import unnamed.ServiceLocator

/** The local side (BuildSettings.debugBuild off: pom's second test run): the app on its shipped data, with no server. */
@RunWith(RobolectricTestRunner::class)
class LocalSideAppTest {
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J11 on the local side: a student of users.json signs in with the PIN and Home shows the shipped catalogue. */
    @Test
    fun homeShowsTheShippedCatalogue() {
        assertTrue(!BuildSettings.debugBuild)
        val app = RuntimeEnvironment.getApplication() as EducationLibraryApplication
        val auth = (app.generatedComponent() as ServiceLocator).provider2.get() as ApiService
        assertNotNull(runBlocking { auth.verifyOtp("9876543210", "123456") })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(100) {
            if ("School subjects" in texts(main.window.decorView)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        throw AssertionError("the catalogue's group never showed: " + texts(main.window.decorView))
    }
}
