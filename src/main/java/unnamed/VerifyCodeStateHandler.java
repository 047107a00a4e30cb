/*
 * Applies values collected from the verify-code flows to VerifyCodeFragment. A code read from SMS
 * stops the reader, fills the OTP field and may submit it. A SignupState drives the progress view,
 * the submit button and the field errors. A VerifyEvent starts the main screen, returns to login,
 * opens the blocked screen or does nothing. invokeSuspend never suspends, so each value is handled
 * fully in one pass.
 */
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
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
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
    public final Continuation create(Object value, Continuation continuation) {
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Each copy keeps the same kind and fragment. The emitted value is stored in L$0
                // before invokeSuspend reads it.
                VerifyCodeStateHandler codeHandler = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 0);
                codeHandler.L$0 = value;
                return codeHandler;
            case 1:
                VerifyCodeStateHandler stateHandler = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 1);
                stateHandler.L$0 = value;
                return stateHandler;
            default:
                // Any kind other than 0 or 1 produces copies with kind 2, which reach the same
                // default branches.
                VerifyCodeStateHandler eventHandler = new VerifyCodeStateHandler(verifyCodeFragment, continuation, (byte) 2);
                eventHandler.L$0 = value;
                return eventHandler;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        VerifyCodeFragment verifyCodeFragment = this.fragment;
        Object argument = this.L$0;
        switch (this.kind) {
            case 0:
                String code = (String) argument;
                // Rethrows if the coroutine was resumed with a failure. The same check opens each
                // branch.
                ResultKt.throwOnFailure(result);
                LocaleHelper smsReader = verifyCodeFragment.smsReader;
                if (smsReader != null) {
                    smsReader.job.cancel(null);
                    ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpInput.setText(code);
                    // Submission is automatic for every purpose except RESET. For RESET the code
                    // is only filled in.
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
                // After the failure check, isLoading drives two controls: true shows the progress
                // view and disables submit, and false sets the view to GONE and enables submit.
                ResultKt.throwOnFailure(result);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).progressView.setVisibility(signupState.isLoading ? View.VISIBLE : View.GONE);
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).submitButton.setEnabled(!signupState.isLoading);
                Map map = signupState.fieldErrors;
                TextInputLayout textInputLayout = ((VerifyCodeBinding) verifyCodeFragment.getBinding()).otpLayout;
                Integer otpErrorRes = (Integer) map.get("otp");
                // The OTP error prefers the string for the field's resource id. Without one, the
                // state's general message is shown, and if both are null the error is cleared.
                String otpError = otpErrorRes != null ? verifyCodeFragment.getString(otpErrorRes.intValue()) : null;
                if (otpError == null) {
                    otpError = signupState.message;
                }
                textInputLayout.setError(otpError);
                // The password field shows only its own field error. A missing entry clears it,
                // and the general message never appears there.
                Integer passwordErrorRes = (Integer) map.get("password");
                ((VerifyCodeBinding) verifyCodeFragment.getBinding()).passwordLayout.setError(passwordErrorRes != null ? verifyCodeFragment.getString(passwordErrorRes.intValue()) : null);
                return unit;
            default:
                VerifyEvent event = (VerifyEvent) argument;
                ResultKt.throwOnFailure(result);
                // The two completion events are matched by equality with singleton instances,
                // while VerifyBlocked and DeviceChangeNeeded are matched by type.
                if (Intrinsics.areEqual(event, AuthCompleted.INSTANCE)) {
                    Activity activity = verifyCodeFragment.requireActivity();
                    // Starts MainActivity with fixed intent flags and then finishes the hosting
                    // activity.
                    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(268468224));
                    activity.finish();
                } else if (Intrinsics.areEqual(event, PasswordResetCompleted.INSTANCE)) {
                    Toast.makeText(verifyCodeFragment.requireContext(), verifyCodeFragment.getString(R.string.reset_done), Toast.LENGTH_SHORT).show();
                    // After the toast, the navigation graph's toLogin action runs with no
                    // arguments or options.
                    NavHostFragment.findNavController(verifyCodeFragment).navigate(R.id.toLogin, null, null);
                } else if (event instanceof VerifyBlocked) {
                    NavController navController = NavHostFragment.findNavController(verifyCodeFragment);
                    VerifyBlocked blocked = (VerifyBlocked) event;
                    // The blocked screen receives the event's reason and support token under the
                    // keys reason and supportToken.
                    navController.navigate(R.id.toBlocked, BundleKt.bundleOf(new Pair[]{new Pair("reason", blocked.getReason()), new Pair("supportToken", blocked.getSupportToken())}), null);
                } else if (!(event instanceof DeviceChangeNeeded)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
