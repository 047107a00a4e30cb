/*
 * Forwards each change of the switch to the league screen's view model, setting its anonymous flag
 * to the new checked value.
 */
package unnamed;

import android.widget.CompoundButton;

import com.quabenia.educationlibrary.presentation.league.LeagueFragment;

/** A switch of a screen; kind 2 is the league's anonymity switch. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cast to LeagueFragment on each change.
     */
    public final Object owner;
    public final byte kind;

    public CheckedChangeListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ((LeagueFragment) owner).getViewModel().setAnonymous(checked);
    }
}
