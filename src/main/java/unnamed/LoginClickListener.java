/*
 * Routes clicks for several buttons of a LoginFragment through one listener class. The byte passed
 * at construction picks the action for every later click. Both navigation actions go through the
 * fragment's nav controller with no arguments or options.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.LoginFragment;

/**
 * Buttons of the login screen: kind 0 signs in, 1 opens forgot-password, any other kind opens
 * sign-up.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final byte kind;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The kind is fixed, so one button always gets the same action; e.g. a listener built with
        // 2 or -1 falls to sign-up.
        switch (kind) {
            case 0:
                fragment.submitLogin();
                return;
            case 1:
                NavHostFragment.findNavController(fragment).navigate(R.id.toForgotPassword, null, null);
                return;
            default:
                NavHostFragment.findNavController(fragment).navigate(R.id.toSignup, null, null);
                return;
        }
    }
}
