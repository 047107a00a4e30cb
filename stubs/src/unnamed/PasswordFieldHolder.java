// Stands in for com.google.android.material.textfield.PasswordToggleEndIconDelegate
// (package-private in Material 1.11): the end icon that shows or masks a password field.
// Only what ClickHandler case 8 calls is here.
package unnamed;

import android.widget.EditText;

public abstract class PasswordFieldHolder {
    /** The password field, or null before it is attached. */
    public EditText textView;

    /** Updates the end icon to the field's new state. */
    public abstract void refresh();
}
