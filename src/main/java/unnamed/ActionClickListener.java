package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.DialogSetPasswordBinding;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves several click actions. The four untyped slots are cast by variant, so a
 * caller must pass exactly the types that variant expects, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final byte variant;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public ActionClickListener(Object primary, Object secondary, Object tertiary, Object quaternary, byte variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String string;
        int variant = this.variant;
        Object third = this.tertiary;
        Object second = this.secondary;
        Object first = this.primary;
        Object fourth = this.quaternary;
        String confirmError = null;
        switch (variant) {
            case 0:
                PasswordValidationFunction validationFunc = (PasswordValidationFunction) first;
                DialogSetPasswordBinding inputs = (DialogSetPasswordBinding) second;
                BaseFragment host = (BaseFragment) third;
                AlertDialog dialog = (AlertDialog) fourth;
                Integer error = (Integer) validationFunc.invoke(String.valueOf(((TextInputEditText) inputs.passwordInput).getText()),
                        String.valueOf(((TextInputEditText) inputs.confirmInput).getText()));
                // Both layouts are set on every click, so an error left over from an earlier
                // attempt is cleared.
                TextInputLayout passwordLayout = (TextInputLayout) inputs.passwordLayout;
                // The "required" message goes under the first field, every other message under the second
                if (error != null && error.intValue() == R.string.error_required) {
                    string = host.getString(error.intValue());
                } else {
                    string = null;
                }
                passwordLayout.setError(string);
                TextInputLayout confirmLayout = (TextInputLayout) inputs.confirmLayout;
                if (error != null && error.intValue() != R.string.error_required) {
                    confirmError = host.getString(error.intValue());
                }
                confirmLayout.setError(confirmError);
                // The dialog closes only when validation returns no error.
                if (error == null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                Chip card = (Chip) first;
                Plan option = (Plan) second;
                String currentValue = (String) third;
                PlanFragment fragment = (PlanFragment) fourth;
                // The chip is checked only when its option equals the current value. The selection
                // is updated to this option either way.
                card.setChecked(Intrinsics.areEqual(option.id, currentValue));
                PlanViewModel viewModel = fragment.getViewModel();
                String str = option.id;
                kotlinx.coroutines.flow.MutableStateFlow selection = viewModel.selection;
                selection.setValue(str);
                return;
            // Any variant other than 0 or 1 lands here.
            default:
                EditHost editHost = (EditHost) first;
                PlayerHandle session = (PlayerHandle) second;
                TrackGroup queryBinder = (TrackGroup) third;
                SelectionInfo picked = (SelectionInfo) fourth;
                PlayerCore holder = (PlayerCore) session;
                // Without field 29 the click does nothing at all, and the dialog stays open.
                if (holder.supportsCommand(29)) {
                    SettingsImpl builder = (SettingsImpl) holder.getParameters();
                    SettingsBuilder modifyMessage = new SettingsBuilder(builder);
                    TrackSelectionOverride field = new TrackSelectionOverride(queryBinder, CollectionsKt.listOf(picked.ids));
                    modifyMessage.addField(field);
                    int flag = picked.info.settings.enabled;
                    modifyMessage.setFlag(flag, false);
                    holder.setParameters(modifyMessage.build());
                    String value = picked.text;
                    int mode = editHost.mode;
                    PlayerDialog target = editHost.target;
                    // Only mode 0 copies the picked text into values[1]. Every mode still
                    // dismisses the dialog.
                    switch (mode) {
                        case 0:
                            target.trackNames.names[1] = value;
                            break;
                        default:
                            break;
                    }
                    editHost.dialogHost.dialog.dismiss();
                }
                return;
        }
    }
}
