package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.presentation.focus.FocusFragment;

/** A chip with a value: kind 0 picks the focus minutes on the focus screen. */
public final class FocusChipListener implements View.OnClickListener {
    public final Object owner;
    public final int value;
    public final byte kind;

    public FocusChipListener(Object owner, int value, byte kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((FocusFragment) owner).getViewModel().selectMinutes(value);
                return;
        }
    }
}
