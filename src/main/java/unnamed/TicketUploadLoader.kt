@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.emptyPreferences
import com.quabenia.educationlibrary.data.remote.dto.CreateTicketDto
import java.io.FileInputStream
import java.io.FileNotFoundException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

/**
 * Suspend block of one of three kinds:
 * 0 runs an update and completes its deferred with the outcome,
 * 1 reads the content of a file,
 * 2 submits a ticket, tied to an account when one is given.
 */
class TicketUploadLoader private constructor(
    private val kind: Byte,
    private val accountId: String? = null,
    private val repository: TicketRepository? = null,
    private val dto: CreateTicketDto? = null,
    private val store: UpdateStore? = null,
    private val update: UpdateMessage? = null,
    private val source: PreferencesFileSource? = null,
) {
    constructor(accountId: String?, repository: TicketRepository, dto: CreateTicketDto) :
        this(2, accountId = accountId, repository = repository, dto = dto)

    constructor(source: PreferencesFileSource) : this(1, source = source)

    constructor(store: UpdateStore, update: UpdateMessage) : this(0, store = store, update = update)

    /**
     * Each kind reads only the fields its constructor sets, so the !! checks below hold for
     * instances built through the public constructors.
     */
    suspend operator fun invoke(): Any? {
        when (kind.toInt()) {
            0 -> {
                val currentUpdate = update!!
                val ack = currentUpdate.ack
                val result = runCatching {
                    // In the combined context, the caller's elements replace any element of
                    // currentUpdate.d with the same key.
                    withContext(
                        currentUpdate.callerContext + coroutineContext,
                        UpdateStep(store!!, currentUpdate, null, null)
                    )
                }
                // Both success and failure complete ack. This returns false if ack was already
                // completed.
                return ack.completeWith(result)
            }
            1 -> {
                val file = source!!.file
                // use closes the stream on both success and failure.
                return try {
                    FileInputStream(file).use { stream -> PreferencesSerializer.readFrom(stream.source().buffer()) }
                } catch (e: FileNotFoundException) {
                    // A missing file yields the empty value; an existing one is read again.
                    if (!file.exists()) {
                        return emptyPreferences()
                    }
                    // A second open is tried when the file still exists after the first open
                    // failed. A repeated FileNotFoundException is thrown through FileErrors.notOpened with the
                    // parent directory, and other errors are rethrown as they are.
                    try {
                        FileInputStream(file).use { stream -> PreferencesSerializer.readFrom(stream.source().buffer()) }
                    } catch (error: Exception) {
                        throw if (error is FileNotFoundException) FileErrors.notOpened(file.parent, error) else error
                    }
                }
            }
            else -> {
                val api = repository!!.api
                // This makes the same endpoint choice as TicketRepository.createTicket but returns
                // the raw response, without safeCall.
                return if (accountId != null) {
                    api.submitTicket(accountId, dto!!)
                } else {
                    api.submitAnonymousTicket(dto!!)
                }
            }
        }
    }
}
