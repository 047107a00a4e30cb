package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A code was sent: open the verify-code screen for [purpose] with the request id and the phone the
 * code went to. [changesLeft] and [countsAsChange] matter for a new device only. The argument keys
 * are the ones VerifyCodeViewModel reads and LoginCoroutine writes.
 */
data class VerifyCodeEvent(
    val purpose: OtpPurpose,
    val requestId: String,
    val destination: String,
    val changesLeft: Int,
    val countsAsChange: Boolean,
) {
    /** The verify-code screen's arguments. */
    fun toArgs(): Bundle = bundleOf(
        VerifyCodeViewModel.KEY_PURPOSE to purpose,
        VerifyCodeViewModel.KEY_REQUEST_ID to requestId,
        VerifyCodeViewModel.KEY_DESTINATION to destination,
        VerifyCodeViewModel.KEY_CHANGES_LEFT to changesLeft,
        VerifyCodeViewModel.KEY_COUNTS_AS_CHANGE to countsAsChange,
    )
}
