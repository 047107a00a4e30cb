/*
 * Routes a survey button tap by its kind: zero asks the activity's view model to submit, and any
 * other value closes the activity.
 */
package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;

/** The survey screen's buttons: kind 0 Submit, 1 Later, any other kind Done. */
public final class SurveyClickListener implements View.OnClickListener {
    public final SurveyActivity activity;
    public final byte kind;

    public SurveyClickListener(SurveyActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.getViewModel().submit();
        } else {
            // Later and Done both end up here, so leaving the screen never sends the answers.
            activity.finish();
        }
    }
}
