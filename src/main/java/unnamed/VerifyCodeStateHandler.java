package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.VerifyCodeFragment;
import com.quabenia.educationlibrary.presentation.main.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * One class serves three flows chosen by kind. invoke builds a fresh instance through create for
 * each emitted value and runs invokeSuspend on it, so the value lives only in that copy's L$0.
 */
public final class VerifyCodeStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    // 0: SMS code received, 1: form state, otherwise: one-off verification events
    public final byte kind;
    public final VerifyCodeFragment fragment;

    public VerifyCodeStateHandler(VerifyCodeFragment verifyCodeFragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = verifyCodeFragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((VerifyCodeStateHandler) create((String) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 1:
                ((VerifyCodeStateHandler) create((SignupState) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((VerifyCodeStateHandler) create((VerifyEvent) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        switch (b) {
            case 0:
                // Each copy keeps the same kind and fragment. The emitted value is stored in L$0
                // before invokeSuspend reads it.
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
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        Object argument = this.L$0;
        switch (b) {
            case 0:
                String code = (String) argument;
                ResultKt.throwOnFailure(obj);
                LocaleHelper smsReader = verifyCodeFragment.smsReader;
                if (smsReader != null) {
                    smsReader.job.cancel(null);
                    ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpInput.setText(code);
                    // In RESET mode the received code is only filled in; every other mode submits
                    // it at once.
                    if (verifyCodeFragment.getViewModel().purpose != OtpPurpose.RESET) {
                        verifyCodeFragment.submitOtp();
                    }
                    return unit;
                }
                // A null smsReader goes to Intrinsics.throwUninitializedPropertyAccessException, and the
                // throw after it means this branch never completes normally.
                Intrinsics.throwUninitializedPropertyAccessException("smsReader");
                throw null;
            case 1:
                SignupState signupState = (SignupState) argument;
                ResultKt.throwOnFailure(obj);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).progressView.setVisibility(signupState.isLoading ? View.VISIBLE : View.GONE);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).submitButton.setEnabled(!signupState.isLoading);
                Map map = signupState.fieldErrors;
                TextInputLayout textInputLayout = ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpLayout;
                Integer num = (Integer) map.get("otp");
                String otpError = num != null ? verifyCodeFragment.getString(num.intValue()) : null;
                // An "otp" field error wins over the general message. With neither, null is
                // passed, which clears the error.
                if (otpError == null) {
                    otpError = signupState.message;
                }
                textInputLayout.setError(otpError);
                Integer num2 = (Integer) map.get("password");
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).passwordLayout.setError(num2 != null ? verifyCodeFragment.getString(num2.intValue()) : null);
                return unit;
            default:
                VerifyEvent event = (VerifyEvent) argument;
                ResultKt.throwOnFailure(obj);
                if (Intrinsics.areEqual(event, AuthCompleted.INSTANCE)) {
                    Activity activity = verifyCodeFragment.requireActivity();
                    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(268468224));
                    activity.finish();
                } else if (Intrinsics.areEqual(event, PasswordResetCompleted.INSTANCE)) {
                    Toast.makeText(verifyCodeFragment.requireContext(), verifyCodeFragment.getString(R.string.reset_done), Toast.LENGTH_SHORT).show();
                    // The message is shown before navigating to login.
                    NavHostFragment.findNavController(verifyCodeFragment).navigate(R.id.toLogin, null, null);
                } else if (event instanceof VerifyBlocked) {
                    NavController navController = NavHostFragment.findNavController(verifyCodeFragment);
                    VerifyBlocked blocked = (VerifyBlocked) event;
                    // Both values travel as arguments under the keys "reason" and "supportToken".
                    navController.navigate(R.id.toBlocked, BundleKt.bundleOf(new Pair[]{new Pair("reason", blocked.getReason()), new Pair("supportToken", blocked.getSupportToken())}), null);
                } else if (!(event instanceof DeviceChangeNeeded)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
