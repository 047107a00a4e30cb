/*
 * Runs one tap on the plan screen, chosen by the kind given when the handler is built; data
 * carries what that tap needs. Kind 6 shows a single-choice dialog of the goal choices with
 * today's goal preselected, and hands the pick to the view model, which saves it and reloads. Any
 * other kind reads data as a Plan and opens the focus screen for that plan's course.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Taps on the plan screen: 6 today's card (pick the daily goal), 7 a day of the plan (a focus
 * session for the plan's course).
 */
public final class PlanActionHandler implements Function0<Unit> {
    public final PlanFragment fragment;
    public final Object data;
    public final byte kind;

    public PlanActionHandler(PlanFragment fragment, Object data, byte kind) {
        this.fragment = fragment;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        PlanFragment fragment = this.fragment;
        switch (kind) {
            case 6: {
                TodayProgress today = (TodayProgress) data;
                List<Integer> choices = fragment.getViewModel().getGoalChoices();
                String[] labels = new String[choices.size()];
                // Stays -1 when today's goal is not among the choices, so no row is checked. For
                // example, choices 30, 60 and 90 with a goal of 60 give 1.
                int checked = -1;
                for (int i = 0; i < choices.size(); i++) {
                    labels[i] = fragment.getString(R.string.goal_option, choices.get(i));
                    if (choices.get(i) == today.goal) {
                        checked = i;
                    }
                }
                new AlertDialog.Builder(fragment.requireContext())
                        .setSingleChoiceItems(labels, checked, (dialog, which) -> {
                            // which is an index into labels, and labels follow the order of
                            // choices, so it maps straight to the minutes.
                            fragment.getViewModel().setDailyGoal(choices.get(which));
                            dialog.dismiss();
                        })
                        .show();
                return Unit.INSTANCE;
            }
            default: {
                Plan plan = (Plan) data;
                Bundle bundle = BundleKt.bundleOf(new Pair("courseId", plan.id), new Pair("courseTitle", plan.title));
                NavHost.of(fragment).navigate(R.id.toFocus, bundle, null);
                return Unit.INSTANCE;
            }
        }
    }
}
