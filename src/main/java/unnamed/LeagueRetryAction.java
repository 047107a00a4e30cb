package unnamed;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.league.LeagueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The league's state-view button: while the student has no library it asks for the library's
 * join code and joins it, otherwise it loads the board again.
 */
public final class LeagueRetryAction implements Function0<Unit> {
    public final boolean joinOpen;
    public final LeagueFragment fragment;

    public LeagueRetryAction(boolean joinOpen, LeagueFragment fragment) {
        this.joinOpen = joinOpen;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        if (!joinOpen) {
            fragment.getViewModel().refresh();
            return Unit.INSTANCE;
        }
        EditText codeInput = new EditText(fragment.requireContext());
        codeInput.setSingleLine(true);
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.league_join_open)
                .setView(codeInput)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.getViewModel().joinByCode(codeInput.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return Unit.INSTANCE;
    }
}
