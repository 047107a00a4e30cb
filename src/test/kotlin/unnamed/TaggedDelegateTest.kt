/*
 * Tests three separate uses of TaggedDelegate. The first binds a league entry, or no entry, into
 * an inflated item_podium row. The second is a Retrofit callback built with a CompletableFuture
 * and a tag byte, and the third a cache-key updater built from a tag byte alone that writes into a
 * MessageDigest. Two helpers support these: a Call proxy and a digest that keeps what it is fed.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.databinding.ItemPodiumBinding
import java.lang.reflect.Proxy
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Call

/** J26 league podium rows, the Retrofit-to-future bridge and the Int cache-key updater of TaggedDelegate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedDelegateTest {
    private val context get() = RuntimeEnvironment.getApplication()

    private fun podiumRow(): ItemPodiumBinding =
        ItemPodiumBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_podium, LinearLayout(context), false))

    @Test
    fun podiumRowOfTheSignedInStudentShowsYouAndSizesTheBadge() {
        val row = podiumRow()
        val entry = LeagueEntry(1, "s1", "Ama Mensah", "AM", 1234, 80, true)
        TaggedDelegate.bindLeagueRow(row, entry, 24, R.color.accent_amber, R.color.accent_on_amber)
        assertEquals(View.VISIBLE, row.root.visibility)
        assertEquals("AM", row.avatar.text.toString())
        assertEquals(context.getString(R.string.league_you), row.name.text.toString())
        assertEquals("1,234", row.minutes.text.toString())
        assertEquals("1", row.position.text.toString())
        // The badge size is passed in dp: 24 times the display density, truncated by toInt, must
        // equal the height in pixels.
        assertEquals((24 * context.resources.displayMetrics.density).toInt(), row.position.layoutParams.height)
    }

    @Test
    fun emptyPodiumPlaceKeepsItsSpace() {
        val row = podiumRow()
        TaggedDelegate.bindLeagueRow(row, null, 56, R.color.brand_primary_container, R.color.brand_on_primary_container)
        // INVISIBLE rather than GONE, so the empty place still takes up its room in the podium.
        assertEquals(View.INVISIBLE, row.root.visibility)
    }

    @Test
    fun unsuccessfulResponseFailsTheFutureWithHttpException() {
        val future = CompletableFuture<Any>()
        val bridge = TaggedDelegate(future, 9.toByte())
        val response = Response.error<Any?>(404, "{}".toResponseBody())
        bridge.onResponse(unusedCall(), response)
        // future.get wraps a failure in ExecutionException, so its cause is the exception the
        // callback completed the future with.
        val failure = try {
            future.get()
            null
        } catch (e: ExecutionException) {
            e.cause
        }
        assertTrue(failure is HttpException)
        assertEquals(404, (failure as HttpException).code())
    }

    @Test
    fun intCacheKeyIsKeyBytesThenFourBigEndianBytes() {
        val updater = TaggedDelegate(28.toByte())
        val digest = RecordingDigest()
        // Key bytes 7, 8 and the Int 1 must come out as 7, 8, 0, 0, 0, 1: the key first, then the
        // Int with its most significant byte first.
        updater.update(byteArrayOf(7, 8), 1, digest)
        assertArrayEquals(byteArrayOf(7, 8, 0, 0, 0, 1), digest.bytes())
    }

    @Suppress("UNCHECKED_CAST")
    private fun unusedCall(): Call<Any?> =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Call::class.java)) { _, _, _ -> null } as Call<Any?>

    /** Keeps every byte it is given, so the test can read what the updater fed it. */
    private class RecordingDigest : MessageDigest("recording") {
        private val out = java.io.ByteArrayOutputStream()

        fun bytes(): ByteArray = out.toByteArray()

        override fun engineUpdate(input: Byte) = out.write(input.toInt())

        override fun engineUpdate(input: ByteArray, offset: Int, len: Int) = out.write(input, offset, len)

        override fun engineDigest(): ByteArray = out.toByteArray()

        override fun engineReset() = out.reset()
    }
}
