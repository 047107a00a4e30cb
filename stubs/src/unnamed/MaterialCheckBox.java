// Stands in for Material's MaterialCheckBox as its animation callbacks see it: the button tint list
// (buttonTintList) and the checked drawable state the tint is picked for (currentStateChecked), both
// not public in Material.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.CheckBox;

public abstract class MaterialCheckBox extends CheckBox {
    public ColorStateList buttonTintList;
    public int[] currentStateChecked;

    public MaterialCheckBox(Context context) {
        super(context);
    }
}
