package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.VerifyCodeFragment;
import com.quabenia.educationlibrary.presentation.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

/**
 * One class serves three flows chosen by kind. c builds a fresh instance through h for each
 * emitted value and runs k on it, so the value lives only in that copy's L$0.
 */
public final class VerifyCodeStateHandler extends z53 implements gx0 {
    public Object L$0;
    // 0: SMS code received, 1: form state, otherwise: one-off verification events
    public final byte kind;
    public final VerifyCodeFragment fragment;

    public VerifyCodeStateHandler(VerifyCodeFragment verifyCodeFragment, qz continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.fragment = verifyCodeFragment;
    }

    @Override
    public final Object c(Object one, Object two) {
        byte b = this.kind;
        he3 unit = he3.a;
        switch (b) {
            case 0:
                ((VerifyCodeStateHandler) h((qz) two, (String) one)).k(unit);
                return unit;
            case 1:
                ((VerifyCodeStateHandler) h((qz) two, (SignupState) one)).k(unit);
                return unit;
            default:
                ((VerifyCodeStateHandler) h((qz) two, (VerifyEvent) one)).k(unit);
                return unit;
        }
    }

    @Override
    public final qz h(qz continuation, Object obj) {
        byte b = this.kind;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        switch (b) {
            case 0:
                // Each copy keeps the same kind and fragment. The emitted value is stored in L$0
                // before k reads it.
                VerifyCodeStateHandler verifyCodeStateHandler = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 0);
                verifyCodeStateHandler.L$0 = obj;
                return verifyCodeStateHandler;
            case 1:
                VerifyCodeStateHandler verifyCodeStateHandler2 = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 1);
                verifyCodeStateHandler2.L$0 = obj;
                return verifyCodeStateHandler2;
            default:
                VerifyCodeStateHandler verifyCodeStateHandler3 = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 2);
                verifyCodeStateHandler3.L$0 = obj;
                return verifyCodeStateHandler3;
        }
    }

    @Override
    public final Object k(Object obj) {
        byte b = this.kind;
        he3 unit = he3.a;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        Object obj2 = this.L$0;
        switch (b) {
            case 0:
                String str = (String) obj2;
                wt1.m(obj);
                LocaleHelper smsReader = verifyCodeFragment.smsReader;
                if (smsReader != null) {
                    smsReader.job.j(null);
                    ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpInput.setText(str);
                    // In RESET mode the received code is only filled in; every other mode submits
                    // it at once.
                    if (verifyCodeFragment.getViewModel().mode != VerifyMode.RESET) {
                        verifyCodeFragment.submitCode();
                    }
                    return unit;
                }
                // A null smsReader goes to fa1.V, and the throw after it means this branch never
                // completes normally.
                fa1.V("smsReader");
                throw null;
            case 1:
                SignupState signupState = (SignupState) obj2;
                wt1.m(obj);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).progressView.setVisibility(signupState.loading ? 0 : 8);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).submitButton.setEnabled(!signupState.loading);
                Map map = signupState.fieldErrors;
                TextInputLayout textInputLayout = ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpLayout;
                Integer num = (Integer) map.get("otp");
                String otpError = num != null ? verifyCodeFragment.s(num.intValue()) : null;
                // An "otp" field error wins over the general message. With neither, null is
                // passed, which clears the error.
                if (otpError == null) {
                    otpError = signupState.message;
                }
                textInputLayout.setError(otpError);
                Integer num2 = (Integer) map.get("password");
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).passwordLayout.setError(num2 != null ? verifyCodeFragment.s(num2.intValue()) : null);
                return unit;
            default:
                VerifyEvent event = (VerifyEvent) obj2;
                wt1.m(obj);
                if (fa1.c(event, VerifyLoggedIn.INSTANCE)) {
                    Activity activity = verifyCodeFragment.U();
                    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(268468224));
                    activity.finish();
                } else if (fa1.c(event, VerifyPasswordReset.INSTANCE)) {
                    MessageUtils.show(verifyCodeFragment.V(), verifyCodeFragment.s(R.string.reset_done));
                    // The message is shown before navigating to login.
                    un3.v(verifyCodeFragment).c(R.id.toLogin, null, null);
                } else if (event instanceof VerifyBlocked) {
                    qx1 navController = un3.v(verifyCodeFragment);
                    VerifyBlocked blocked = (VerifyBlocked) event;
                    // Both values travel as arguments under the keys "reason" and "supportToken".
                    navController.c(R.id.toBlocked, BundleFactory.b(new y42[]{new y42("reason", blocked.reason), new y42("supportToken", blocked.supportToken)}), null);
                } else if (!(event instanceof VerifyIdle)) {
                    cm0.p();
                    unit = null;
                }
                return unit;
        }
    }
}
