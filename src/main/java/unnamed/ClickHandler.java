/*
 * Routes clicks from many screens through one View.OnClickListener. The kind byte picks a case in
 * onClick, and target is cast to the type that case expects, so a handler built with a mismatched
 * pair throws ClassCastException on its first click. The cases navigate (up, back to login, to the
 * focus screen, to the home tab), dismiss dialogs, drive player controls and track settings,
 * toggle password masking and clear an input. The form cases check their input, publish a new
 * state on the view model's state flow, and only then launch a coroutine in that view model's
 * scope. Each case returns when it ends, so one action runs per click.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.assessment.result.AssessmentResultFragment;
import com.quabenia.educationlibrary.presentation.auth.phone.PhoneFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.BlockedFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.ForgotPasswordFragment;
import com.quabenia.educationlibrary.presentation.mycourses.MyCoursesFragment;
import com.quabenia.educationlibrary.presentation.pdf.PdfViewerFragment;
import com.quabenia.educationlibrary.presentation.plan.PlanFragment;
import com.quabenia.educationlibrary.presentation.profile.ProfileFragment;
import com.quabenia.educationlibrary.presentation.support.ContactUsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Collections;
import java.util.Objects;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.quabenia.educationlibrary.databinding.FragmentContactUsBinding;

public final class ClickHandler
implements View.OnClickListener {

    /**
     * Selects the case that onClick runs. It is fixed at construction and must match the runtime
     * type of target.
     */
    public final byte kind;
    /**
     * The object the chosen case acts on. Its type depends on kind: for example a ProfileFragment
     * for 18, a DialogInterface for 6 and 11, or a Runnable for the default case.
     */
    public final Object target;

    public ClickHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind not listed below, including values above 18, treats target as a Runnable.
        switch (this.kind) {
            default: {
                ((Runnable) this.target).run();
                return;
            }
            case 18: {
                // Takes the AccountViewModel from the fragment's accountViewModel holder and
                // launches LogoutTask in that view model's viewModelScope, so the work is
                // cancelled if the view model is cleared.
                AccountViewModel viewModel = (AccountViewModel) ((ProfileFragment) this.target).accountViewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(viewModel));
                return;
            }
            case 17: {
                PlayerControls playerControls = (PlayerControls) this.target;
                // resetTimeout runs for every clicked view id. Only the two overflow button ids
                // also start an animator, and any other id stops after the reset.
                playerControls.resetTimeout();
                if (view.getId() == R.id.exo_overflow_show) {
                    playerControls.overflowShowAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    playerControls.overflowHideAnimator.start();
                }
                return;
            }
            case 16: {
                PlayerDialog player = ((TrackSelectionAdapter) this.target).player;
                PlayerHandle host = player.host;
                // Parameters change only when a host exists and supports setting the track
                // selection parameters. Otherwise the dialog stays open.
                if (host != null && ((PlayerCore) host).supportsCommand(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    PlayerCore playerCore = (PlayerCore) host;
                    // Builds from the player's current parameters, so only the calls below change
                    // them. setMode gets the text track type, then the video, audio and text clear
                    // calls run before the result is applied and the dialog is dismissed.
                    SettingsBuilder builder = new SettingsBuilder((SettingsImpl) playerCore.getParameters());
                    builder.setMode(C.TRACK_TYPE_TEXT);
                    builder.clearVideo();
                    builder.clearAudio();
                    builder.clearText();
                    playerCore.setParameters(builder.build());
                    player.dialog.dismiss();
                }
                return;
            }
            case 15: {
                TrackRowHolder trackRowHolder = (TrackRowHolder) this.target;
                PlayerDialog controller = trackRowHolder.controller;
                // row stays NO_POSITION unless the row is bound to the same adapter its RecyclerView
                // currently shows and has a valid position.
                int row = RecyclerView.NO_POSITION;
                if (trackRowHolder.adapter != null) {
                    RecyclerView recyclerView = trackRowHolder.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        if (adapter != null) {
                            int position = trackRowHolder.recyclerView.getChildAdapterPosition(trackRowHolder.itemView);
                            if (position != RecyclerView.NO_POSITION && trackRowHolder.adapter == adapter) {
                                row = position;
                            }
                        }
                    }
                }
                View anchorView = controller.anchorView;
                // Example: a click on the first row (position 0) opens menu at anchorView, and the
                // second row opens settingsSheet. A later row, or a row left at NO_POSITION,
                // closes the dialog.
                if (row == 0) {
                    controller.showSubMenu(controller.menu, anchorView);
                } else if (row == 1) {
                    controller.showSubMenu(controller.settingsSheet, anchorView);
                } else {
                    controller.dialog.dismiss();
                }
                return;
            }
            case 14: {
                PlayerDialog player = ((TrackSelectionAdapter) this.target).player;
                PlayerHandle host = player.host;
                // Uses the same guard as kind 16. With no host, or a host that does not support
                // COMMAND_SET_TRACK_SELECTION_PARAMETERS, nothing changes and the dialog stays
                // open.
                if (host != null && ((PlayerCore) host).supportsCommand(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    PlayerCore playerCore = (PlayerCore) host;
                    // Copies the current parameters and passes the audio track type to setMode and
                    // to setFlag with false. The rebuilt parameters are written back before the
                    // label is touched.
                    SettingsBuilder builder = new SettingsBuilder((SettingsImpl) playerCore.getParameters());
                    builder.setMode(C.TRACK_TYPE_AUDIO);
                    builder.setFlag(C.TRACK_TYPE_AUDIO, false);
                    playerCore.setParameters(builder.build());
                    TrackNames trackNames = player.trackNames;
                    String label = player.getResources().getString(R.string.exo_track_selection_auto);
                    // Slot 1 of trackNames.names is replaced by the localized
                    // exo_track_selection_auto string. This happens only after the new parameters
                    // were applied.
                    trackNames.names[1] = label;
                    player.dialog.dismiss();
                }
                return;
            }
            case 13: {
                PlayerDialog playerDialog = (PlayerDialog) this.target;
                // Flips the current isFullscreen value through setFullscreen rather than writing
                // the field.
                playerDialog.setFullscreen(!playerDialog.isFullscreen);
                return;
            }
            case 12: {
                PlanFragment fragment = (PlanFragment) this.target;
                Plan uiState = fragment.uiState;
                Bundle bundle;
                // With no plan state, navigation to toFocus still happens but with a null argument
                // bundle. Otherwise the bundle carries courseId and courseTitle from uiState.
                if (uiState == null) {
                    bundle = null;
                } else {
                    Pair[] args = new Pair[2];
                    args[0] = new Pair("courseId", uiState.id);
                    args[1] = new Pair("courseTitle", uiState.title);
                    bundle = BundleKt.bundleOf(args);
                }
                NavHost.of(fragment).navigate(R.id.toFocus, bundle, null);
                return;
            }
            case 11: {
                ((DialogInterface) this.target).dismiss();
                // Closes the dialog this handler was built with. Kind 6 does the same.
                return;
            }
            case 10: {
                ((PhoneFragment) this.target).submitPhone();
                return;
            }
            case 9: {
                // Leaves the PDF viewer by navigating up on the fragment's NavController.
                NavHost.of((PdfViewerFragment) this.target).navigateUp();
                return;
            }
            case 8: {
                PasswordFieldHolder holder = (PasswordFieldHolder) this.target;
                TextView textView = holder.textView;
                if (textView != null) {
                    // The selection end is captured before the transformation changes and put back
                    // afterwards, so the cursor keeps its place. A negative value, meaning no
                    // selection, is not restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = holder.textView;
                    // Masked means the field currently uses a PasswordTransformationMethod. A
                    // masked field is switched to plain text, and an unmasked one gets masked.
                    boolean masked = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView field = holder.textView;
                    if (masked) {
                        field.setTransformationMethod(null);
                    } else {
                        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.textView.setSelection(selectionEnd);
                    }
                    // refresh runs only when textView was non-null, after both the toggle and the
                    // cursor restore.
                    holder.refresh();
                }
                return;
            }
            case 7: {
                // Looks up bottom_nav in the activity. If the layout has no such view, the click
                // is ignored instead of throwing.
                BottomNavigationView bottomNav = (BottomNavigationView) ((MyCoursesFragment) this.target).requireActivity().findViewById(R.id.bottom_nav);
                if (bottomNav != null) {
                    bottomNav.setSelectedItemId(R.id.homeFragment);
                }
                return;
            }
            case 6: {
                ((DialogInterface) this.target).dismiss();
                return;
            }
            case 5: {
                ForgotPasswordFragment fragment = (ForgotPasswordFragment) this.target;
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) fragment.viewModel.getValue();
                // A null Editable becomes an empty string, then the text is trimmed, so "  123  "
                // is validated and sent as "123".
                Editable text = ((ForgotPasswordBinding) fragment.getBinding()).phoneField.getText();
                String input;
                if (text != null) {
                    input = text.toString();
                } else {
                    input = null;
                }
                String phone = StringsKt.trim(input == null ? "" : input).toString();
                boolean valid = Validators.phoneValidator.isValid(StringsKt.trim(phone).toString());
                MutableStateFlow state = viewModel.state;
                // Invalid input publishes a state mapping "phone" to R.string.error_invalid_phone
                // and starts no request. Valid input first publishes an error-free state, then
                // launches SuspendTask with the trimmed phone in the view model's scope.
                if (!valid) {
                    state.setValue(new SignupState(false, Objects.requireNonNull(Collections.singletonMap("phone", Integer.valueOf(R.string.error_invalid_phone))), null));
                } else {
                    state.setValue(new SignupState(true, Collections.emptyMap(), null));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask((byte) 6, null, viewModel, phone));
                }
                return;
            }
            case 4: {
                ((ErrorScreen) this.target).retry();
                return;
            }
            case 3: {
                ContactUsFragment fragment = (ContactUsFragment) this.target;
                ContactUsViewModel viewModel = (ContactUsViewModel) fragment.viewModel.getValue();
                int selectedCategory = fragment.selectedCategory;
                String subject = String.valueOf(((FragmentContactUsBinding) fragment.getBinding()).subjectInput.getText());
                String email = String.valueOf(((FragmentContactUsBinding) fragment.getBinding()).messageInput.getText());
                String description = String.valueOf(((FragmentContactUsBinding) fragment.getBinding()).phoneInput.getText());
                MutableStateFlow stateFlow = viewModel.stateFlow;
                // Submits only when no submission is in flight, the trimmed subject has at least 3
                // characters and the trimmed messageInput text has at least 5. For example, a
                // subject of " ab " trims to length 2, so the click does nothing.
                if (!((ContactFormState) stateFlow.getValue()).submitting
                        && StringsKt.trim(subject).toString().length() >= 3
                        && StringsKt.trim(email).toString().length() >= 5) {
                    Object current;
                    // Retries until the submitting flag is set atomically
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(), ContactFormState.copy((ContactFormState) current, true, null, null, 6))) {
                    }
                    // The task is launched only after the submitting flag is stored, so a second
                    // click during the request fails the first check above.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitTicketContinuation(viewModel, selectedCategory, subject, email, description));
                }
                return;
            }
            case 2: {
                InputHolder inputHolder = (InputHolder) this.target;
                EditText editText = inputHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    // Focus moves to the field only if the clicked view held focus. Then the text
                    // is cleared and refresh runs. A null EditText makes the click do nothing.
                    if (view.hasFocus()) {
                        inputHolder.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    inputHolder.refresh();
                }
                return;
            }
            case 1: {
                androidx.navigation.NavController controller = NavHost.of((BlockedFragment) this.target);
                // The destination change is dispatched only when the back stack was popped.
                controller.popBackStack(R.id.loginFragment, false, false);
                return;
            }
            case 0: {
                NavHost.of((AssessmentResultFragment) this.target).navigateUp();
                return;
            }
        }
    }
}
