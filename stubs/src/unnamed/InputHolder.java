// Stands in for com.google.android.material.textfield.ClearTextEndIconDelegate (package-private
// in Material 1.11): the end icon that clears a text field. Only what ClickHandler case 2 calls
// is here.
package unnamed;

import android.widget.EditText;

public abstract class InputHolder {
    /** The field to clear, or null before it is attached. */
    public EditText editText;

    /** Updates the end icon to the field's new state. */
    public abstract void refresh();
}
