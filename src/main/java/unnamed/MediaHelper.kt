/*
 * Gathers unrelated helpers: companion functions total study minutes per day, convert strings and
 * bytes, serialize cues, open connections and choose media3 retry delays and fallbacks, and
 * instance methods implement several library interfaces. The class declares no instance fields, so
 * calls share no state, and only getCachedOrCreate locks the instance. Callers should check
 * supportsFormat first, because getCueReplacementBehavior and create throw
 * IllegalArgumentException outside the same nine MIME types. The file-level Suppress lets the code
 * reach members Kotlin would otherwise hide, such as the utf8 field of ByteString.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.datastore.core.InitializerApi
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.PlaybackException
import androidx.media3.common.ParserException
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.Loader
import androidx.media3.exoplayer.upstream.ParsingLoadable
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.dvb.DvbParser
import androidx.media3.extractor.text.pgs.PgsParser
import androidx.media3.extractor.text.ssa.SsaParser
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.ttml.TtmlParser
import androidx.media3.extractor.text.tx3g.Tx3gParser
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.CipherSuite
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.checkOffsetAndCount

open class MediaHelper : ParsingLoadable.Parser<Long>, DiskCache, Downsampler.DecodeCallbacks, FrameWaiter,
    ByteArrayCopier, SubtitleParser.Factory, PairFactory, PairFactory.PairProduct {

    companion object {

        /**
         * Each event and record becomes a (minutes, timestamp) pair, and the pairs are summed per
         * local date in zone. Focus sessions count their own durationMinutes. Other events and
         * every record count the limit of their contentId from collectLimits, or 0 if the course
         * lacks that id. Example: a 30-minute focus session and a video event whose limit is 12,
         * both on one local day, give 42 for that date. Dates with no entries are absent from the
         * map.
         */
        @JvmStatic
        fun dailyTotals(
            course: CourseDetail,
            events: List<LearningEvent>,
            records: List<TimeRecord>,
            zone: ZoneId,
        ): Map<LocalDate, Int> {
            val limits = collectLimits(course)

            val sessionDurations = events.map { ev ->
                if (ev.type == EventType.FOCUS_SESSION) ev.durationMinutes
                else limits[ev.contentId] ?: 0
            }.zip(events.map { it.timestamp })

            val trackDurations = records.map { rec ->
                limits[rec.contentId] ?: 0
            }.zip(records.map { it.timestamp })

            val entries = trackDurations + sessionDurations

            return entries.groupBy {
                Instant.ofEpochMilli(it.second).atZone(zone).toLocalDate()
            }.mapValues { (_, list) -> list.sumOf { it.first } }
        }

        /**
         * Each item gets a floor: videos 1, PDFs two per page with a floor of 1 (0 pages gives 1,
         * 10 pages gives 20), assessments 5. Map plus keeps the right-hand value for a repeated
         * key, so an assessment id overrides a PDF id, and a PDF id overrides a video id.
         */
        @JvmStatic
        fun collectLimits(course: CourseDetail): Map<String, Int> {
            val videoLimits = course.videos.associate { video ->
                video.lessonId to if (video.durationMinutes >= 1) video.durationMinutes else 1
            }
            val documentLimits = course.pdfs.associate { doc ->
                doc.id to if (doc.pages * 2 >= 1) doc.pages * 2 else 1
            }
            val assessmentLimits = course.assessments.associate { assessment ->
                assessment.id to if (assessment.durationMinutes >= 5) assessment.durationMinutes else 5
            }

            return videoLimits + documentLimits + assessmentLimits
        }

        /**
         * Repeated events for one item count once, and a type with no events gives an empty set.
         */
        @JvmStatic
        fun filterByType(events: List<LearningEvent>, type: EventType): Set<String> =
            events.filter { it.type == type }.map { it.contentId }.toSet()

        /**
         * Every item must be a Cue or the cast throws ClassCastException. The cue bundles go under
         * key "c" and the duration under "d", and the marshalled bytes are taken before the pooled
         * Parcel is recycled.
         */
        @JvmStatic
        fun marshallBundle(items: ImmutableList<*>, duration: Long): ByteArray {
            val toBundle = Function<Any?, Bundle> { (it as Cue).toSerializableBundle() }
            val bundles = ArrayList<Bundle>(items.size).apply {
                for (item in items) add(toBundle.apply(item))
            }
            val bundle = Bundle().apply {
                putParcelableArrayList("c", bundles)
                putLong("d", duration)
            }
            return Parcel.obtain().run {
                writeBundle(bundle)
                marshall().also { recycle() }
            }
        }

        /**
         * connect() runs here, so a connection failure surfaces as IOException from this call. The
         * connection is not closed here and goes on open inside the result.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: String): DefaultLottieFetchResult {
            return (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connect()
            }.let { connection -> DefaultLottieFetchResult(connection) }
        }

        /**
         * Everything before the first comma is the header, which must start with data:image and
         * end with ;base64. Only the text after the comma is decoded. For example, the header
         * data:image/png;base64 passes, while a URL with no comma is rejected.
         */
        @JvmStatic
        fun dataUrlToStream(url: String): ByteArrayInputStream {
            if (!url.startsWith("data:image")) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }
            val index = url.indexOf(',')
            if (index == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }
            val isBase64 = url.substring(0, index).endsWith(";base64")
            return if (!isBase64) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            } else {
                ByteArrayInputStream(
                    Base64.decode(url.substring(index + 1), Base64.DEFAULT)
                )
            }
        }

        /**
         * Returns null instead of throwing for any character outside the alphabet, including an
         * '=' before the end, and for a single leftover symbol. '+' and '-' both map to 62 and '/'
         * and '_' both map to 63, so standard and URL-safe text decode alike. Whitespace anywhere
         * is skipped.
         */
        @JvmStatic
        fun decodeBase64(base64: String): ByteString? {
            // Trailing padding and whitespace carry no data.
            var limit = base64.length
            while (limit > 0) {
                val c = base64[limit - 1]
                if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') break
                limit--
            }

            // Each symbol carries 6 bits, so 8 symbols give 6 bytes. The product is taken in Long
            // to avoid overflow, and skipped inner whitespace leaves the array larger than needed.
            val out = ByteArray((limit.toLong() * 6L / 8L).toInt())
            var outCount = 0
            var inCount = 0

            var word = 0

            for (pos in 0 until limit) {
                val c = base64[pos].code
                val bits: Int
                if (c in 65..90) {
                    bits = c - 65
                } else if (c in 97..122) {
                    bits = c - 97 + 26
                } else if (c in 48..57) {
                    bits = c - 48 + 52
                } else if (c == 43 || c == 45) {
                    bits = 62
                } else if (c == 47 || c == 95) {
                    bits = 63
                } else if (c == 10 || c == 13 || c == 32 || c == 9) {
                    continue
                } else {
                    return null
                }

                // word keeps growing, but toByte keeps only low bits, so shifted-out high bits do
                // no harm. After every fourth symbol the low 24 bits hold three whole bytes.
                word = word shl 6 or bits
                inCount++
                if (inCount % 4 == 0) {
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                    out[outCount++] = word.toByte()
                }
            }

            // Leftover symbols decide the tail. Two symbols (12 bits) give 1 byte, shifted to the
            // top of 24 bits and then down 16. Three symbols (18 bits) are padded by 6 bits and
            // give 2 bytes. One symbol (6 bits) can't form a byte.
            when (inCount % 4) {
                1 -> return null
                2 -> {
                    out[outCount++] = (word shl 12 shr 16).toByte()
                }
                3 -> {
                    word = word shl 6
                    out[outCount++] = (word shr 16).toByte()
                    out[outCount++] = (word shr 8).toByte()
                }
            }

            // The array is trimmed only when skipped whitespace made it longer than the bytes
            // written.
            return ByteString(
                if (outCount == out.size) out
                else out.copyOf(outCount)
            )
        }

        /**
         * Storing text as the cached utf8 form means reading the result back as a string returns
         * text without decoding the bytes again.
         */
        @JvmStatic
        fun fromUtf8(text: String): ByteString {
            return ByteString(text.toByteArray(Charsets.UTF_8)).also {
                it.utf8 = text
            }
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray): ByteString {
            checkOffsetAndCount(bytes.size.toLong(), 0L, bytes.size.toLong())
            // The bytes are copied, so later changes to bytes do not alter the result.
            return ByteString(bytes.copyOfRange(0, bytes.size))
        }

        /**
         * Delegates to okio's decodeHex extension, whose rules on length and characters apply
         * unchanged.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            return hex.decodeHex()
        }

        /**
         * The cast expects info.exception to be an IOException or null. A null exception skips the
         * loop, and errorCount 1 gives a 0 ms delay.
         */
        @JvmStatic
        fun retryDelayMs(info: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
            var cause: Throwable? = info.exception as IOException?
            while (cause != null) {
                when {
                    // The whole cause chain is checked. A matching cause returns C.TIME_UNSET
                    // instead of a delay.
                    cause is ParserException ||
                            cause is FileNotFoundException ||
                            cause is HttpDataSource.CleartextNotPermittedException ||
                            cause is Loader.UnexpectedLoaderException ||
                            (cause is DataSourceException &&
                                    cause.reason == PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE) -> return C.TIME_UNSET
                }
                // Walking the chain finds a non-retryable error even when it is wrapped in another
                // exception.
                cause = cause.cause
            }
            // The delay grows by 1000 ms per step of info.errorCount above 1 and is capped at 5000
            // ms. For example, errorCount = 3 gives 2000 and errorCount = 8 gives 5000.
            return minOf((info.errorCount - 1) * 1000, 5000).toLong()
        }

        /**
         * Only an InvalidResponseCodeException with status 403, 404, 410, 416, 500 or 503 can lead
         * to a fallback. Any other exception or status returns null, so no fallback is chosen.
         * Example: a 404 with trackFirst true and only location fallback available returns a
         * location selection.
         */
        @JvmStatic
        fun retryFallback(
            options: LoadErrorHandlingPolicy.FallbackOptions,
            info: LoadErrorHandlingPolicy.LoadErrorInfo,
            trackFirst: Boolean,
        ): LoadErrorHandlingPolicy.FallbackSelection? {
            val exception = info.exception as IOException?
            if (exception is HttpDataSource.InvalidResponseCodeException) {
                val statusCode = exception.responseCode
                val isMedia = statusCode in listOf(403, 404, 410, 416, 500, 503)

                if (isMedia) {
                    // trackFirst decides whether the location (300000 ms) or the track (60000 ms) is
                    // tried first.
                    if (!trackFirst) {
                        if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) return LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS)
                        if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)) return LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS)
                    } else {
                        if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK)) return LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, DefaultLoadErrorHandlingPolicy.DEFAULT_TRACK_EXCLUSION_MS)
                        if (options.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION)) return LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION, DefaultLoadErrorHandlingPolicy.DEFAULT_LOCATION_EXCLUSION_MS)
                    }
                }
            }
            return null
        }

        /**
         * Matches on the declaration position of SourceType, not its name, so reordering
         * SourceType constants changes the result. Any position past 3 throws.
         */
        @JvmStatic
        fun fromSourceType(sourceType: SourceType): MediaType = when (sourceType.ordinal) {
            0 -> MediaType.VIDEO
            1 -> MediaType.PDF
            2 -> MediaType.QUIZ
            3 -> MediaType.TEST
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun createAndRegister(javaName: String): CipherSuite {
            val created = CipherSuiteTable.create(javaName)
            // Any entry already registered under javaName is replaced.
            CipherSuiteTable.INSTANCES[javaName] = created
            return created
        }
    }

    /**
     * updateData gets a CleanupCollector built around list and the empty cleanups list. The
     * collected cleanups run only after updateData returns, in the order they were added, and none
     * run if updateData throws.
     */
    suspend fun runWithCleanups(list: List<*>, initializer: InitializerApi<Any?>) {
        val cleanups = ArrayList<suspend () -> Unit>()
        initializer.updateData(CleanupCollector(list, cleanups, null))
        // Every cleanup runs; the first failure is thrown with the later ones suppressed.
        var failure: Throwable? = null
        for (cleanup in cleanups) {
            try {
                cleanup()
            } catch (e: Throwable) {
                if (failure == null) failure = e else failure.addSuppressed(e)
            }
        }
        if (failure != null) throw failure
    }

    @Synchronized
    fun getCachedOrCreate(javaName: String): CipherSuite {
        // A name may be registered under the other of the TLS_/SSL_ prefixes.
        return CipherSuite.forJavaName(javaName)
    }

    fun getMinimumLoadableRetryCount(dataType: Int): Int {
        if (dataType == C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE) {
            return DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT_PROGRESSIVE_LIVE
        }
        return DefaultLoadErrorHandlingPolicy.DEFAULT_MIN_LOADABLE_RETRY_COUNT
    }

    /**
     * Throws NameNotFoundException when no package named s is installed. The result is the
     * signatures field of the returned PackageInfo, which may be null.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(manager: PackageManager, s: String): Array<out Signature?>? {
        // 64 is PackageManager.GET_SIGNATURES.
        val info = manager.getPackageInfo(s, 64)
        val signatures = info.signatures
        return signatures
    }

    /**
     * Only the first line is read and parsed as an xs:dateTime into milliseconds since the epoch.
     * The rest of the stream is ignored.
     */
    @Throws(IOException::class)
    override fun parse(uri: Uri, input: InputStream): Long {
        val reader = BufferedReader(InputStreamReader(input))
        val firstLine = reader.readLine()
        return Util.parseXsDateTime(firstLine)
    }

    /**
     * Returns null for every key, and put and delete do nothing, so this cache never reports a
     * stored file.
     */
    override fun get(key: Key): File? {
        return null
    }

    override fun registerSelf(activity: Activity) {}

    override fun onDecodeComplete(target: BitmapPool, bitmap: Bitmap) {}

    override fun put(key: Key, source: DiskCache.Writer) {}

    override fun delete(key: Key) {}

    /**
     * offset + length past bytes.size makes arraycopy throw IndexOutOfBoundsException, and a
     * negative length fails when the new array is created.
     */
    override fun copyRange(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        return ByteArray(length).also { System.arraycopy(bytes, offset, it, 0, length) }
    }

    /**
     * REPLACE drops all earlier cues when a new cue list arrives, while MERGE lets cues from
     * different samples overlap. The choice depends on the MIME type alone.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        // Unknown MIME types throw. supportsFormat and create must accept the same types as this list.
        return when (format.sampleMimeType) {
            "application/x-mp4-vtt" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            "text/vtt" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
            "text/x-ssa" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
            "application/x-subrip" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
            "application/x-quicktime-tx3g" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            "application/ttml+xml" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
            "application/pgs" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            "application/vobsub" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            "application/dvbsubs" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
            else -> {
                throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
            }
        }
    }

    override fun supportsFormat(format: Format): Boolean {
        // The types listed here match those handled by getCueReplacementBehavior and create, which throw for anything else.
        return format.sampleMimeType == "text/x-ssa" || format.sampleMimeType == "text/vtt" || format.sampleMimeType == "application/x-mp4-vtt" || format.sampleMimeType == "application/x-subrip" || format.sampleMimeType == "application/x-quicktime-tx3g" || format.sampleMimeType == "application/pgs" || format.sampleMimeType == "application/vobsub" || format.sampleMimeType == "application/dvbsubs" || format.sampleMimeType == "application/ttml+xml"
    }

    /**
     * secondary may be null. createDefault equals passing PrimarySource.DEFAULT with no secondary.
     */
    override fun create(primary: PairFactory.PrimarySource, secondary: PairFactory.SecondarySource?): PairFactory.PairProduct {
        return PairFactory.PrimaryWithFallback(primary, secondary)
    }

    override fun createDefault(): PairFactory.PairProduct {
        return PairFactory.PrimaryWithFallback(PairFactory.PrimarySource.DEFAULT, null)
    }

    /**
     * SSA, VobSub, DVB and tx3g parsers read header data from format.initializationData, and the
     * others take nothing from format. Each call builds a new parser.
     */
    override fun create(format: Format): SubtitleParser {
        return when (format.sampleMimeType) {
            "text/vtt" -> WebvttParser()
            "text/x-ssa" -> SsaParser(format.initializationData)
            "application/x-mp4-vtt" -> Mp4WebvttParser()
            "application/vobsub" -> VobsubParser(format.initializationData)
            "application/pgs" -> PgsParser()
            "application/dvbsubs" -> DvbParser(format.initializationData)
            "application/x-subrip" -> SubripParser()
            "application/x-quicktime-tx3g" -> Tx3gParser(format.initializationData)
            "application/ttml+xml" -> TtmlParser()
            else -> {
                throw IllegalArgumentException("Unsupported MIME type: ${format.sampleMimeType}")
            }
        }
    }

    /**
     * Does nothing, since get never returns a stored entry.
     */
    override fun clear() {}

    override fun onObtainBounds() {}

}
