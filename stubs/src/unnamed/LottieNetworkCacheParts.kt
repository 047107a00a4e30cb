// Stands in for the package-private and private parts of com.airbnb.lottie.network.NetworkCache
// (lottie 6.4.0) that TaggedDelegate's network-fetch case calls: writeTempCacheFile, the cache
// directory and filenameForUrl; and for the debug messages of com.airbnb.lottie.utils.Logger, whose
// text the case no longer carries. Written from the case's calls only.
package unnamed

import com.airbnb.lottie.network.FileExtension
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/** A directory of downloaded animations; a file is written under a temp name, renamed when parsed. */
class TaggedHelper(private val cacheDir: File) {
    fun getCacheDir(): File {
        if (!cacheDir.isDirectory) cacheDir.mkdirs()
        return cacheDir
    }

    /** Copies [stream] to the temp file of [url] and closes the stream. */
    fun writeTempCacheFile(url: String, stream: InputStream, extension: FileExtension): File {
        val file = File(getCacheDir(), filenameForUrl(url, extension, true))
        stream.use { input -> FileOutputStream(file).use { input.copyTo(it) } }
        return file
    }

    companion object {
        /** A file name made of the url's letters and digits, with the format's (temp) extension. */
        @JvmStatic
        fun filenameForUrl(url: String, extension: FileExtension, isTemp: Boolean): String {
            val suffix = if (isTemp) extension.tempExtension() else extension.extension
            return "lottie_cache_" + url.replace(Regex("\\W+"), "") + suffix
        }
    }
}

/** The fetch steps' debug messages, whose text is not kept. */
object AnimationLogger {
    @JvmStatic
    fun debug() {
    }
}
