package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URL

class PdfStreamOpener(
    val context: Context,
    val ioDispatcher: CoroutineDispatcher,
    val mediaResolver: MediaUrlResolver,
) {

    /**
     * Opens an InputStream for a PDF.
     *
     * Supported refs:
     * - asset:<filename> → assets/pdfs/<filename>
     * - https:// → direct URL
     * - api:<...> → resolved through [MediaUrlResolver], then opened as a URL
     */
    suspend fun openPdfStream(
        pdfRef: String,
    ): InputStream {

        return when {
            pdfRef.startsWith("asset:") -> {
                val fileName = pdfRef.removePrefix("asset:")
                // The file name is resolved inside the assets "pdfs" folder.
                context.assets.open("pdfs/$fileName")
            }

            pdfRef.startsWith("https://") -> {
                // Only https is accepted here. Plain http falls through to the exception.
                URL(pdfRef).openStream()
            }

            pdfRef.startsWith("api:") -> {
                val url = mediaResolver.resolveMediaUrl(pdfRef)
                URL(url).openStream()
            }

            else -> {
                throw IllegalArgumentException("Unsupported PDF source")
            }
        }
    }

    /**
     * Opens the PDF [pdfRef] for the viewer: its stream is copied to a file in the cache, which
     * the handle renders from. The file is deleted once open; the handle's descriptor still reads it.
     */
    suspend fun open(pdfRef: String): PdfDocumentHandle = withContext(ioDispatcher) {
        val file = File.createTempFile("document", ".pdf", context.cacheDir)
        openPdfStream(pdfRef).use { input -> file.outputStream().use { input.copyTo(it) } }
        try {
            PdfDocumentHandle(file)
        } finally {
            file.delete()
        }
    }
}
