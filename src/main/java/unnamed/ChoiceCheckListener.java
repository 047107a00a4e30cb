/*
 * Runs on each change of checked chips in a choice question's group. It turns the checked view ids
 * into the option ids stored as chip tags, and saves that list as the question's answer in the
 * binder's answers, replacing any earlier list. It then hides the error line shown for a missing
 * answer.
 */
package unnamed;

import android.view.View;

import com.google.android.material.chip.ChipGroup;
import com.quabenia.educationlibrary.databinding.ItemSurveyChoiceBinding;

import java.util.ArrayList;
import java.util.List;

/** Keeps a choice question's picked option ids (the chips' tags), and hides its error. */
public final class ChoiceCheckListener implements ChipGroup.OnCheckedStateChangeListener {
    public final SurveyBinder binder;
    public final SurveyQuestion question;
    public final ItemSurveyChoiceBinding item;

    public ChoiceCheckListener(SurveyBinder binder, SurveyQuestion question, ItemSurveyChoiceBinding item) {
        this.binder = binder;
        this.question = question;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        List<String> picked = new ArrayList<>();
        for (Integer id : checkedIds) {
            // An id whose view is not found in the group is skipped, so the list can be shorter
            // than checkedIds.
            View chip = group.findViewById(id);
            if (chip != null) {
                picked.add((String) chip.getTag());
            }
        }
        // Keyed by question id; unchecking every chip stores an empty list.
        binder.getAnswers().choiceAnswers.put(question.id, picked);
        item.error.setVisibility(View.GONE);
    }
}
