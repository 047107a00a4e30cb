package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.presentation.assessment.AssessmentFragment;

/**
 * The assessment screen's buttons: kind 0 the toolbar's up arrow, 1 Previous, any other kind the
 * primary button (check, next or submit).
 */
public final class AssessmentClickListener implements View.OnClickListener {
    public final AssessmentFragment fragment;
    public final byte kind;

    public AssessmentClickListener(AssessmentFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                fragment.getViewModel().back();
                return;
            default:
                fragment.getViewModel().next();
        }
    }
}
