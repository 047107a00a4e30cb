/*
 * Handles a click in one of three ways chosen by variant, reading its four untyped fields as that
 * branch's inputs. Variant 0 validates a set-password dialog, shows the error under one field and
 * closes the dialog when valid. Variant 1 updates a plan chip and stores the option id in the
 * fragment's view model. Any other variant applies a track override to the player, may record the
 * picked name and closes the track dialog.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.DialogSetPasswordBinding;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick their own branches; every other value falls through to the track-selection
     * branch.
     */
    public final byte variant;
    /**
     * The four fields are cast per branch, so a listener built with objects of the wrong types
     * fails with ClassCastException on click.
     */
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
        String passwordError;
        String confirmError = null;
        switch (this.variant) {
            case 0:
                PasswordValidationFunction validationFunc = (PasswordValidationFunction) primary;
                DialogSetPasswordBinding inputs = (DialogSetPasswordBinding) secondary;
                BaseFragment host = (BaseFragment) tertiary;
                AlertDialog dialog = (AlertDialog) quaternary;
                // The validator returns a string resource id or null, and null is treated as valid
                // below.
                Integer error = (Integer) validationFunc.invoke(String.valueOf(inputs.passwordInput.getText()),
                        String.valueOf(inputs.confirmInput.getText()));
                TextInputLayout passwordLayout = inputs.passwordLayout;
                // The "required" message goes under the first field, every other message under the second
                if (error != null && error.intValue() == R.string.error_required) {
                    passwordError = host.getString(error.intValue());
                } else {
                    passwordError = null;
                }
                // Both layouts are written on every click, so an error from an earlier attempt is
                // cleared once it no longer applies to that field.
                passwordLayout.setError(passwordError);
                TextInputLayout confirmLayout = inputs.confirmLayout;
                if (error != null && error.intValue() != R.string.error_required) {
                    confirmError = host.getString(error.intValue());
                }
                confirmLayout.setError(confirmError);
                // Only a null result closes the dialog; with any error it stays open for another
                // try.
                if (error == null) {
                    dialog.dismiss();
                }
                return;
            case 1:
                Chip card = (Chip) primary;
                Plan option = (Plan) secondary;
                String currentValue = (String) tertiary;
                PlanFragment fragment = (PlanFragment) quaternary;
                // The chip is checked only when this option's id equals the value captured when
                // the listener was made.
                card.setChecked(Intrinsics.areEqual(option.id, currentValue));
                PlanViewModel viewModel = fragment.getViewModel();
                // The clicked option's id becomes the view model's selection whatever chip state
                // was set above.
                viewModel.selection.setValue(option.id);
                return;
            default:
                EditHost editHost = (EditHost) primary;
                PlayerCore player = (PlayerCore) secondary;
                TrackGroup trackGroup = (TrackGroup) tertiary;
                SelectionInfo picked = (SelectionInfo) quaternary;
                // Without support for setting the track selection parameters the click does
                // nothing at all, and the dialog stays open.
                if (player.supportsCommand(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    SettingsImpl parameters = (SettingsImpl) player.getParameters();
                    SettingsBuilder builder = new SettingsBuilder(parameters);
                    // The override limits this track group to the ids of the picked entry.
                    TrackSelectionOverride override = new TrackSelectionOverride(trackGroup, CollectionsKt.listOf(picked.ids));
                    builder.addField(override);
                    int trackType = picked.info.settings.enabled;
                    builder.setFlag(trackType, false);
                    player.setParameters(builder.build());
                    String value = picked.text;
                    int mode = editHost.mode;
                    PlayerDialog target = editHost.target;
                    // Only mode 0 records the picked text, in slot 1 of the target's names; other
                    // modes leave the names unchanged.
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
