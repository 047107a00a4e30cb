/*
 * Exercises MediaHelper's static helpers and one instance. It covers per-item minute limits and
 * their daily totals by local day, Base64 and hex decoding of bad input, the retry delay for
 * player load errors, and the subtitle and cipher-suite lookups.
 */
package unnamed

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import java.io.FileNotFoundException
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MediaHelperTest {
    private fun course() = CourseDetail(
        "c1", "g1", "Maths", "", "", "", 0L,
        listOf(VideoLesson("v1", "Intro", "api:video:c1/v1", 0, false, false)),
        listOf(CourseDocument("p1", "Notes", "api:pdf:c1/p1", 3, false, false)),
        listOf(CourseAssessment("a1", "c1", "Quiz", AssessmentType.QUIZ, 2, false, emptyList(), null, null, null, false)),
        emptyList(), 0L, null, emptyList(), "COURSE",
    )

    @Test
    fun dailyMinutesCountContentLimitsAndFocusSessionsPerLocalDay() {
        val limits = MediaHelper.collectLimits(course())
        // Each limit has its floor: 1 minute per video, 2 per page, 5 per assessment.
        assertEquals(mapOf("v1" to 1, "p1" to 6, "a1" to 5), limits)

        // 2024-05-01T23:30Z is already 2 May in India.
        val late = 1714606200000L
        val events = listOf(
            LearningEvent("c1", "p1", EventType.PDF_READ, late, 0),
            LearningEvent("c1", "focus_1", EventType.FOCUS_SESSION, late, 25),
            LearningEvent("c1", "other", EventType.VIDEO_WATCHED, late, 0),
        )
        val records = listOf(TimeRecord("r1", "a1", "c1", "Quiz", "Maths", AssessmentType.QUIZ, 1, 2, late))
        // 36 is 6 for the read PDF, 25 for the focus session and 5 for the quiz attempt. The video
        // event for an item outside the course adds nothing.
        assertEquals(mapOf(LocalDate.of(2024, 5, 1) to 36),
            MediaHelper.dailyTotals(course(), events, records, ZoneOffset.UTC))
        // The same instant falls on the following local day at +05:30, so the whole total moves
        // with it.
        assertEquals(mapOf(LocalDate.of(2024, 5, 2) to 36),
            MediaHelper.dailyTotals(course(), events, records, ZoneId.of("Asia/Kolkata")))
    }

    @Test
    fun base64AndHexRejectMalformedInput() {
        // Line breaks are skipped before decoding.
        assertEquals("hello", MediaHelper.decodeBase64("aGVs\nbG8=\n")!!.utf8())
        // Padding in the middle of the input makes the whole decode return null.
        assertNull(MediaHelper.decodeBase64("aGVsb=G8"))
        // A single leftover character carries too few bits for a byte.
        assertNull(MediaHelper.decodeBase64("aGVsb"))
        assertEquals("cafe", MediaHelper.decodeHex("CaFe").hex())
        // An odd number of hex digits cannot form whole bytes, so the call throws.
        assertThrows(IllegalArgumentException::class.java) { MediaHelper.decodeHex("abc") }
    }

    @Test
    fun retryDelayGrowsPerErrorAndStopsOnMissingFiles() {
        fun info(e: IOException, count: Int) =
            LoadErrorHandlingPolicy.LoadErrorInfo(LoadEventInfo(0L, androidx.media3.datasource.DataSpec(android.net.Uri.EMPTY), 0L), MediaLoadData(C.DATA_TYPE_MEDIA), e, count)
        // The third error waits 2000 ms and the eighth waits 5000 ms, so the delay rises with the
        // error count.
        assertEquals(2000L, MediaHelper.retryDelayMs(info(IOException("x"), 3)))
        assertEquals(5000L, MediaHelper.retryDelayMs(info(IOException("x"), 8)))
        // A cause anywhere in the chain counts.
        assertEquals(C.TIME_UNSET, MediaHelper.retryDelayMs(info(IOException(FileNotFoundException("gone")), 1)))
    }

    @Test
    fun subtitleFactoryAndCipherSuiteNames() {
        val helper = MediaHelper()
        val ssa = Format.Builder().setSampleMimeType("text/x-ssa").build()
        val unknown = Format.Builder().setSampleMimeType("text/plain").build()
        // Of the two formats, only SSA is supported; the plain text type is refused by
        // supportsFormat and makes create throw.
        assertEquals(1, helper.getCueReplacementBehavior(ssa))
        assertFalse(helper.supportsFormat(unknown))
        assertThrows(IllegalArgumentException::class.java) { helper.create(unknown) }

        // A suite registered under SSL_ is found under the TLS_ name too.
        val ssl = MediaHelper.createAndRegister("SSL_RSA_WITH_NULL_MD5_TEST")
        // assertSame checks that the cache returns the very instance registered, not an equal
        // copy.
        assertSame(ssl, helper.getCachedOrCreate("TLS_RSA_WITH_NULL_MD5_TEST"))
    }
}
