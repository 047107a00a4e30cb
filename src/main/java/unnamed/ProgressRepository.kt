package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ProgressDto

/**
 * The student's learning progress as the server counts it. Learning events still waiting on the
 * device are sent first (ProgressCoroutine's repository case), so the progress includes them.
 */
class ProgressRepository(
    api: ConfigSource,
    errors: ApiErrorMapper,
    scopes: ScopeFactory,
    @JvmField val pendingStore: EventBuffer,
    private val uploader: LearningEventUploader,
) {
    @JvmField
    val progressCache: ExpiringCache<ProgressDto> = scopes.create { errors.safeCall { api.getProgress() } }

    /** Sends the waiting events; true when none is left. */
    suspend fun flushPending(): Boolean = uploader.uploadPending()
}
