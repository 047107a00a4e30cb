/*
 * Applies a text question's missing flag to its input layout: true shows the survey_required
 * message, and false removes any error shown.
 */
package unnamed;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.ItemSurveyTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows or clears a text question's "answer this" error. */
public final class TextAnswerPredicate implements Function1<Boolean, Unit> {
    public final ItemSurveyTextBinding item;
    public final SurveyBinder binder;
    public final byte kind;

    public TextAnswerPredicate(ItemSurveyTextBinding item, SurveyBinder binder, byte kind) {
        this.item = item;
        this.binder = binder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean missing) {
        // The message is looked up through the row's own context on each call, so the row needs no
        // other reference to get it.
        item.inputLayout.setError(missing ? item.getRoot().getContext().getString(R.string.survey_required) : null);
        return Unit.INSTANCE;
    }
}
