/*
 * Writes a byte array to a file and forces it to disk, alongside two helpers that send
 * three-string requests to remote services. writeSecureFile wraps the file stream so that writing
 * cannot close it. It syncs the descriptor and only then lets use close the stream. A file or
 * directory that cannot be opened becomes an IOException naming the parent directory.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ResetDto
import com.quabenia.educationlibrary.data.remote.dto.VerifyPaymentDto
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

suspend fun writeSecureFile(file: File, value: Any?) {
    try {
        FileOutputStream(file).use { fd ->
            writeValue(value, WrappedOutputStream(fd))
            // Flush the written bytes to disk before the stream is closed
            fd.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        // parent is null for a bare file name, and the message then shows it as null.
        throw wrapFileNotFound(file.parent, e)
    }
}

suspend fun resetPassword(authRepository: AuthRepository, first: String, second: String, third: String) {
    authRepository.authService.resetPassword(
        ResetDto(
            first,
            second,
            third
        )
    )
}

/**
 * The three strings go into VerifyPaymentDto in the order given.
 */
suspend fun verifyPayment(paymentFlow: PaymentFlow, first: String, second: String, third: String): Any? =
    (paymentFlow.service as DownloadApi).verifyPayment(
        VerifyPaymentDto(
            first,
            second,
            third
        )
    )

/** Writes [value], the file's bytes, to [out]. */
private fun writeValue(value: Any?, out: OutputStream) {
    out.write(value as ByteArray)
}

/** Passes writes to [fd] but leaves closing to the caller, which syncs first. */
private class WrappedOutputStream(private val fd: FileOutputStream) : OutputStream() {
    override fun write(b: Int) = fd.write(b)

    override fun write(b: ByteArray, off: Int, len: Int) = fd.write(b, off, len)

    override fun close() {}
}

private fun wrapFileNotFound(parent: String?, e: FileNotFoundException): IOException =
    IOException("Can't write a file in $parent", e)
