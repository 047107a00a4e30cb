package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.presentation.auth.v2.VerifyCodeFragment;

/**
 * The verify-code screen's buttons: kind 0 asks for a new code, any other kind submits the code.
 */
public final class VerifyCodeClickListener implements View.OnClickListener {
    public final VerifyCodeFragment fragment;
    public final byte kind;

    public VerifyCodeClickListener(VerifyCodeFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            fragment.getViewModel().resend();
        } else {
            fragment.submitOtp();
        }
    }
}
