package unnamed

import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Saves the body of a GET of [url] as [file]. The bytes go to "<name>.part" first and are renamed
 * at the end, so [file] only ever appears complete; on an IOException the part file is deleted.
 */
fun OkHttpClient.writeDownload(url: String, file: File) {
    val part = File(file.parentFile, file.name + ".part")
    try {
        newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            response.body!!.byteStream().use { input -> part.outputStream().use { input.copyTo(it) } }
        }
        if (!part.renameTo(file)) throw IOException("rename failed")
    } catch (e: IOException) {
        part.delete()
        throw e
    }
}
