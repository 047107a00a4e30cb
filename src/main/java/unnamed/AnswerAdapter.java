package unnamed;

import android.content.Context;

import com.quabenia.educationlibrary.databinding.AssessmentContentBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The assessment's answer panel: ScreenStateBinder case 0 builds one radio button per option and
 * keeps their view ids here, in option order; a tap on option i calls {@code onSelect} with i.
 */
public final class AnswerAdapter {
    public final AssessmentContentBinding panel;
    public final Function1<Integer, Unit> onSelect;
    /** The id of the question whose options are built; null before the first. */
    public String lastQuestion;
    /** The view ids of the option buttons, by option index. */
    public List<Integer> optionIds = CollectionsKt.emptyList();

    public AnswerAdapter(AssessmentContentBinding panel, Function1<Integer, Unit> onSelect) {
        this.panel = panel;
        this.onSelect = onSelect;
    }

    public final Context context() {
        return panel.getRoot().getContext();
    }
}
