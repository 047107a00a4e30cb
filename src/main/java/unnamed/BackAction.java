package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.quabenia.educationlibrary.presentation.focus.FocusFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** What back does on a screen; kind 4 is the focus screen, which warns while a session runs. */
public final class BackAction implements Function1<OnBackPressedCallback, Unit> {
    public final Object owner;
    public final byte kind;

    public BackAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(OnBackPressedCallback callback) {
        ((FocusFragment) owner).warnAndNavigateBack();
        return Unit.INSTANCE;
    }
}
