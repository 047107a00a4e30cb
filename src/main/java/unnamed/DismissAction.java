package unnamed;

import android.view.View;

/** The "OK" of a snackbar: the snackbar closes itself when its action is tapped. */
public final class DismissAction implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
