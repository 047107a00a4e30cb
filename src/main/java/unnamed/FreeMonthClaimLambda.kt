/*
 * Checks or claims a user's free month, depending on mode. In mode 0 it loads the survey status
 * and either opens the survey screen or offers the free month in a dialog, whose start button
 * hands off to DialogClickListener. In any other mode it claims the free month and reports the
 * outcome in a long toast. It runs as a suspend lambda given a CoroutineScope that it never uses.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.quabenia.educationlibrary.R
import com.quabenia.educationlibrary.presentation.main.MainActivity
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

class FreeMonthClaimLambda(
    private val viewModel: VorbisComments,
    private val activity: MainActivity,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only mode 0 checks status and may prompt. A failed status load shows nothing, because
        // the result is only used on success.
        if (mode == 0.toByte()) {
            runCatching { this.viewModel.surveyRepository.loadSurveyStatus() }.onSuccess {
                // A pending survey form takes priority, so the survey opens and the free-month
                // offer is skipped even when it is available.
                if (it.form != null) {
                    this.activity.startActivity(
                        Intent(this.activity, SurveyActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                    )
                    return@onSuccess
                }
                if (it.freeMonth.status != FreeMonthStatus.AVAILABLE) {
                    return@onSuccess
                }
                val days = it.freeMonth.days
                // A finishing activity can't host a dialog, so the offer is dropped. The bare
                // return leaves invoke itself, since runCatching and onSuccess are inline.
                if (this.activity.isFinishing) {
                    return
                }
                val builder = MaterialAlertDialogBuilder(this.activity, 0)
                builder.setTitle(R.string.free_month_ready_title)
                builder.setMessage(this.activity.getString(R.string.free_month_ready_body, days))
                // Start passes control to DialogClickListener with 3, while Later only dismisses
                // the dialog.
                builder.setPositiveButton(R.string.free_month_start, DialogClickListener(this.viewModel, this.activity, 3))
                    .setNegativeButton(R.string.survey_later, null)
                    .show()
                return
            }
            return
        }

        // Claim failures only show a toast and are not rethrown, except a cancellation; known API
        // codes get specific messages.
        runCatching { this.viewModel.surveyRepository.claimFreeMonth() }.run {
            onSuccess {
                // A null expiry date is formatted into the message as an empty string.
                activity.toast(
                    activity.getString(
                        R.string.free_month_started_body,
                        it.expiresAt.orEmpty(),
                    ),
                )
            }
            onFailure {
                if (it is CancellationException) throw it
                // A non-ApiException, or an unmatched code, falls back to the exception's own
                // message and then to the generic failure string.
                val message = when ((it as? ApiException)?.code) {
                    "SURVEY_REQUIRED" -> activity.getString(R.string.free_month_survey_first)
                    "FREE_MONTH_USED" -> activity.getString(R.string.free_month_used)
                    "FREE_MONTH_DEVICE_USED" -> activity.getString(R.string.free_month_device_used)
                    else -> it.message ?: activity.getString(R.string.free_month_failed)
                }
                activity.toast(message)
            }
        }
    }
}

/**
 * Shows the message with LENGTH_LONG, using the activity as context.
 */
private fun MainActivity.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}
