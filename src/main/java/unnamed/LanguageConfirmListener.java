package unnamed;

import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/** Continue button of the test language dialog: opens the test in the language last chosen. */
public final class LanguageConfirmListener implements DialogInterface.OnClickListener {
    public final Function1 openTest;
    public final List languages;
    public final Ref.IntRef selected;

    public LanguageConfirmListener(Function1 openTest, List languages, Ref.IntRef selected) {
        this.openTest = openTest;
        this.languages = languages;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        openTest.invoke(languages.get(selected.element));
    }
}
