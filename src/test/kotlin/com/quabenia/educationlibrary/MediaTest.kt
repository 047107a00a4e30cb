/*
 * Drives video lessons, the PDF reader and offline downloads through the real screens against the
 * test server. Video tests build VideoPlayerActivity straight from an intent whose url names a
 * course video, then read the media item the player loaded. PDF and download tests open a course,
 * find a lesson row by its text, and tap either the row or its second child. Tests that need
 * unlocked content first call claimFreeMonth. The shadowed PdfRenderer lets the reader open files
 * under Robolectric, and the tests run in name-ascending order.
 */
package com.quabenia.educationlibrary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SurveyApi
import unnamed.ServiceLocator
import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyAnswerDto
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar

/** Video lessons, the PDF reader and offline downloads (jobs J14–J16), signed in as Asha. */
/** One server for the class: the tests of a subscribed student ("subscribed…") run last (name order). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class MediaTest : CourseScreenTest() {
    /**
     * The adapter of the reader's page list, or null while no recycler_view is on screen; tests
     * wait on it to know the reader has opened.
     */
    private fun pdfPages(main: MainActivity) = main.findViewById<RecyclerView>(R.id.recycler_view)?.adapter

    @Test
    fun videoLessonPlaysTheLinkTheServerGives() {
        // The url is not a file link: its api:video: form carries the course and video ids, and
        // the assertion below shows that the player replaces it with the address the server
        // returns.
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("title", "Linear equations")
            .putExtra("url", "api:video:c-math/v-1").putExtra("courseId", "c-math").putExtra("videoId", "v-1")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        // The player is created only after that link has been fetched, so a null player means the
        // answer has not arrived yet.
        idleUntil { player.player != null }
        // For v-1 the server answers with baseUrl plus files/videos/v-1.mp4, and the first media
        // item must carry exactly that.
        assertEquals(server.baseUrl + "files/videos/v-1.mp4", player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Linear equations", player.findViewById<TextView>(R.id.video_title)!!.text.toString())
    }

    @Test
    fun pdfOfCourseDetailOpensInTheReader() {
        val main = openCourse("Class 10 Science", "Periodic table")
        tap(main.window.decorView, "Periodic table")
        idleUntil { pdfPages(main) != null }
        assertEquals("Periodic table", main.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
        // ShadowPdfRenderer counts /Type /Page objects in the file, so one item means the served
        // document has one page object.
        assertEquals(1, pdfPages(main)!!.itemCount)
        // Back closes the document and returns to the course's rows.
        main.onBackPressedDispatcher.onBackPressed()
        // The row's text showing again confirms that the reader was popped, not just covered.
        idleUntil { shows(main, "Periodic table") }
        assertEquals("Class 10 Science", main.findViewById<Toolbar>(R.id.toolbar)!!.title.toString())
    }

    /** The survey's free month subscribes every course (claimed once; later calls are refused). */
    private fun claimFreeMonth() {
        // Calls the survey API directly rather than the repository that MainScreenTest.freeMonth
        // uses; provider48 is cast to SurveyApi.
        val api = (app.generatedComponent() as ServiceLocator).provider48.get() as SurveyApi
        runBlocking {
            api.submitSurvey(SubmitSurveyDto(listOf(SurveyAnswerDto("s-1", listOf("o-10")))))
            // A refused claim is swallowed, so calling this after the month was already claimed
            // does not fail the test.
            runCatching { api.claimFreeMonth() }
        }
    }

    /** The server refuses the link of a locked video: the player says so and plays nothing. */
    @Test
    fun lockedVideoLinkIsRefused() {
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra("title", "Quadratic equations")
            .putExtra("url", "api:video:c-math/v-2").putExtra("courseId", "c-math").putExtra("videoId", "v-2")
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // A null player shows that no media item was built from the refused link.
        assertNull(player.player)
    }

    /** A downloaded video is played from the device, not through the server's link. */
    @Test
    fun subscribedDownloadedVideoPlaysFromTheDevice() {
        claimFreeMonth()
        val main = openCourse("Class 10 Mathematics", "Quadratic equations")
        // A lambda rather than a value, so each check looks the row up again and sees a rebound
        // view instead of a stale one.
        val row = { find(main.window.decorView, "Quadratic equations")!!.parent as ViewGroup }
        // Child 1 of the row is its download button, which becomes visible only once the lesson is
        // unlocked.
        idleUntil { row().getChildAt(1).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, row().getChildAt(1).visibility)
        row().getChildAt(1).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.download_done), ShadowToast.getTextOfLatestToast())
        tap(main.window.decorView, "Quadratic equations")
        // peek leaves the intent queued so that nextStartedActivity below can take it.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // Robolectric records a started activity but does not launch it, so the player is built
        // from the very intent the course screen sent.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleUntil { player.player != null }
        // The copy lives at downloads/v-2.mp4 under filesDir, and the player must load it as a
        // file URI instead of the server link.
        assertEquals("file://" + main.filesDir.resolve("downloads/v-2.mp4").absolutePath,
            player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    /** With the free month every course is subscribed: a PDF is downloaded, then read from the device. */
    @Test
    fun subscribedDownloadedPdfIsKeptForOfflineReading() {
        claimFreeMonth()
        val main = openCourse("Class 10 Mathematics", "Algebra notes")
        val row = find(main.window.decorView, "Algebra notes")!!.parent as ViewGroup
        row.getChildAt(1).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.download_done), ShadowToast.getTextOfLatestToast())
        // A non-empty file under downloads shows the bytes were actually written, not only that
        // the toast appeared.
        assertTrue(main.filesDir.resolve("downloads/d-1.pdf").length() > 0)
        tap(main.window.decorView, "Algebra notes")
        idleUntil { pdfPages(main) != null }
        assertEquals(1, pdfPages(main)!!.itemCount)
    }

    /** With the DOWNLOADS_PDF flag served off, an unlocked PDF offers no download. */
    @Test
    fun pdfDownloadIsOfferedOnlyWithItsFlag() {
        // The backend's config is swapped for a copy whose flags set DOWNLOADS_PDF to false, with
        // every other flag kept.
        val served = server.backend.config
        server.backend.config = served.copy(flags = served.flags + ("DOWNLOADS_PDF" to false))
        try {
            claimFreeMonth()
            val main = openCourse("Class 10 Mathematics", "Algebra notes")
            val row = find(main.window.decorView, "Algebra notes")!!.parent as ViewGroup
            // With the flag off, the download button stays GONE even though the free month unlocks
            // the PDF.
            assertEquals(View.GONE, row.getChildAt(1).visibility)
        } finally {
            // Restored in finally so that a failed assertion does not leave the flag off for later
            // tests on the same backend.
            server.backend.config = served
        }
    }
}
