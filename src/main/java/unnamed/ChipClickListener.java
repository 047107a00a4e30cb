package unnamed;

import android.view.View;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function0;

/**
 * A tap on a filter chip: the chip keeps the checked state it was drawn with (the next state
 * redraws it), and the action runs.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final Chip chip;
    public final boolean checked;
    public final Function0 action;

    public ChipClickListener(Chip chip, boolean checked, Function0 action) {
        this.chip = chip;
        this.checked = checked;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        chip.setChecked(checked);
        action.invoke();
    }
}
