package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;

/** Scrolls the survey form so that {@code target} (a question's root) is at the top. */
public final class ScrollToViewRunnable implements Runnable {
    public final SurveyActivity activity;
    public final View target;
    public final byte kind;

    public ScrollToViewRunnable(SurveyActivity activity, View target, byte kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.binding != null) {
            activity.binding.form.smoothScrollTo(0, target.getTop());
        }
    }
}
