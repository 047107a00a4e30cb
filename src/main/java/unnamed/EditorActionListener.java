package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.quabenia.educationlibrary.presentation.auth.otp.OtpFragment;
import com.quabenia.educationlibrary.presentation.auth.phone.PhoneFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.LoginFragment;

/**
 * The keyboard's action key on the last field of a sign-in form submits the form: kind 0 the
 * login, 1 the code, any other kind the phone number.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final byte kind;
    public final Object target;

    public EditorActionListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                ((LoginFragment) target).submitLogin();
                return true;
            case 1:
                ((OtpFragment) target).submitCode();
                return true;
            default:
                ((PhoneFragment) target).submitPhone();
                return true;
        }
    }
}
