/*
 * Starts the bound plan today when the plan card's button is tapped; the view model saves the
 * start date and reloads the plans. The kind is stored, but the click ignores it.
 */
package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.presentation.plan.PlanFragment;

/** The plan card's button (kind 4): starts the selected plan today. */
public final class PlanButtonHandler implements View.OnClickListener {
    public final PlanFragment fragment;
    public final Plan plan;
    public final byte kind;

    public PlanButtonHandler(PlanFragment fragment, Plan plan, byte kind) {
        this.fragment = fragment;
        this.plan = plan;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        fragment.getViewModel().startPlan(plan);
    }
}
