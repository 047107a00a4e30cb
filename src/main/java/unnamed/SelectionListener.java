/*
 * Records the index of the last tapped choice in a shared IntRef, so code holding the same IntRef
 * can read it once the dialog is done.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;

/** Single-choice dialog listener: keeps the tapped index in [selected]. */
public final class SelectionListener implements DialogInterface.OnClickListener {
    public final Ref.IntRef selected;
    public final byte code;

    public SelectionListener(Ref.IntRef selected, byte code) {
        this.selected = selected;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each tap overwrites the earlier value; which is 0 for the first item.
        selected.element = which;
    }
}
