/*
 * Holds the plans shown on a plan screen and the currently selected plan, with value equality over
 * both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PlanScreenState {
    public final List plans;
    public final Plan selected;

    public PlanScreenState(List plans, Plan selected) {
        // Rejects a null plans list with NullPointerException. selected may be null.
        plans.getClass();
        this.plans = plans;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlanScreenState)) {
            return false;
        }
        PlanScreenState planScreenState = (PlanScreenState) obj;
        return Intrinsics.areEqual(this.plans, planScreenState.plans) && Intrinsics.areEqual(this.selected, planScreenState.selected);
    }

    public final int hashCode() {
        int hashCode = this.plans.hashCode() * 31;
        Plan plan = this.selected;
        // A null selection contributes 0, so two states with no selection and equal plans hash the
        // same.
        return hashCode + (plan == null ? 0 : plan.hashCode());
    }

    public final String toString() {
        return "PlanScreen(plans=" + this.plans + ", selected=" + this.selected + ")";
    }
}
