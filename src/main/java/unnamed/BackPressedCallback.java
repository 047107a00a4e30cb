package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;

/**
 * Back on the survey screen while it is enabled: a mandatory survey ({@code ready}) stays open,
 * any other closes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final SurveyActivity activity;
    public final byte kind;

    public BackPressedCallback(SurveyActivity activity, byte kind, boolean enabled) {
        super(enabled);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        if (!activity.ready) {
            activity.finish();
        }
    }
}
