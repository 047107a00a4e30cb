/*
 * Handles taps on the sign-up screen. Reads and trims the form fields from the fragment's binding,
 * then checks them into a map of field errors. If there are errors, they go into the view model's
 * shared state flow. Otherwise that flow is marked loading and the sign-up coroutine is launched
 * in the view model's scope.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FragmentSignupBinding;
import com.quabenia.educationlibrary.presentation.auth.v2.SignupFragment;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The sign-up screen's buttons: kind 0 goes back to login, any other kind checks the form and
 * signs up (SuspendTask case 13).
 */
public final class SignupClickListener implements View.OnClickListener {
    public final SignupFragment fragment;
    public final byte kind;

    public SignupClickListener(SignupFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            NavHost.of(fragment).navigateUp();
            return;
        }
        // Everything below writes this same state flow, both to report errors and to mark loading.
        SignupViewModel viewModel = (SignupViewModel) fragment.viewModel.getValue();
        MutableStateFlow state = viewModel.state;
        // A second tap while signing up is ignored.
        if (((SignupState) state.getValue()).isLoading) {
            return;
        }
        FragmentSignupBinding binding = (FragmentSignupBinding) fragment.getBinding();
        String name = SignupFragment.trimmedText(binding.nameInput);
        String email = SignupFragment.trimmedText(binding.emailInput);
        String phone = SignupFragment.trimmedText(binding.phoneInput);
        String pincode = SignupFragment.trimmedText(binding.pincodeInput);
        String village = SignupFragment.trimmedText(binding.villageInput);
        String libraryCode = SignupFragment.trimmedText(binding.libraryInput);
        // The password is sent as typed.
        String password = binding.passwordInput.getText() != null ? binding.passwordInput.getText().toString() : "";
        // The keys are those of the fragment's field map; village and library code are optional.
        Map builder = MapsKt.createMapBuilder();
        if (name.length() == 0) {
            builder.put("name", R.string.error_required);
        }
        // Phone and password go through validators instead of an emptiness check.
        if (!Validators.phoneValidator.isValid(phone)) {
            builder.put("phone", R.string.error_invalid_phone);
        }
        if (email.length() == 0) {
            builder.put("email", R.string.error_required);
        }
        if (!PasswordRules.validator.validate(password)) {
            builder.put("password", R.string.password_help);
        }
        if (pincode.length() == 0) {
            builder.put("pincode", R.string.error_required);
        }
        // Example: name and pincode blank, all else valid, gives errors {name: error_required,
        // pincode: error_required}, and no request starts.
        Map errors = MapsKt.build(builder);
        if (!errors.isEmpty()) {
            // This replaces the previous state, so earlier errors or a message do not carry over.
            state.setValue(new SignupState(false, errors, null));
            return;
        }
        // Blank optional fields become null rather than empty strings: a village of "" is passed
        // as null.
        SignupInput input = new SignupInput(name, email, phone, password, pincode,
                village.length() == 0 ? null : village, libraryCode.length() == 0 ? null : libraryCode);
        // Loading is set before the launch, so a tap during the request meets the isLoading check
        // above and returns.
        state.setValue(new SignupState(true, MapsKt.emptyMap(), null));
        // The coroutine runs in the view model's scope, not the view's, so it carries on after the
        // click handler returns.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTask((byte) 13, null, viewModel, input));
    }
}
