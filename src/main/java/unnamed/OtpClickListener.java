package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.presentation.auth.otp.OtpFragment;

/**
 * Buttons of the code screen: kind 0 verifies the typed code, 1 asks for a new code, any other
 * kind goes back to the phone screen.
 */
public final class OtpClickListener implements View.OnClickListener {
    public final byte kind;
    public final OtpFragment fragment;

    public OtpClickListener(OtpFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.submitCode();
                return;
            case 1:
                ((OtpViewModel) fragment.viewModel.getValue()).resend();
                return;
            default:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
        }
    }
}
