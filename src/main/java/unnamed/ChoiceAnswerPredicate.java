/*
 * Takes a flag saying whether the choice question still lacks an answer and sets the item's error
 * line to match, returning Unit so it fits a Kotlin one-argument callback.
 */
package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.databinding.ItemSurveyChoiceBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows or hides a choice question's error line. */
public final class ChoiceAnswerPredicate implements Function1<Boolean, Unit> {
    public final ItemSurveyChoiceBinding item;
    public final byte kind;

    public ChoiceAnswerPredicate(ItemSurveyChoiceBinding item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean missing) {
        // GONE rather than INVISIBLE, so a hidden error takes no room in the item.
        item.error.setVisibility(missing ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
