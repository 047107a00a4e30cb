package unnamed;

import android.os.Bundle;

import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.assessment.AssessmentFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The assessment screen's one-shot events: kind 0 a graded attempt, which opens the result screen
 * with it as "result" in the assessment's place on the back stack; any other kind a failed submit's message, shown in a snackbar.
 */
public final class AssessmentEventCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final AssessmentFragment fragment;
    public final byte kind;

    public AssessmentEventCollector(AssessmentFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Continuation<? super Unit> continuation) {
        if (kind == 0) {
            Bundle args = new Bundle();
            args.putParcelable("result", (AssessmentResult) value);
            NavHostFragment.findNavController(fragment).navigate(R.id.assessmentResultFragment, args,
                    new NavOptions.Builder().setPopUpTo(R.id.assessmentFragment, true).build());
        } else {
            Snackbar.make(fragment.requireView(), (String) value, Snackbar.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
