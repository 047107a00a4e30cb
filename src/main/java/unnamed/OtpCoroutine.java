/*
 * One suspend block class serves three flow collectors of OtpFragment, told apart by kind. For
 * each value collected, create builds a fresh instance with the same fragment and kind and stores
 * the value in argument, and invokeSuspend then acts on it. Instances share nothing but the
 * fragment, whose views, SMS reader and activity they reach.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.quabenia.educationlibrary.presentation.auth.otp.OtpFragment;
import com.quabenia.educationlibrary.presentation.main.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collectors of the code screen: kind 0 takes a code read from SMS, 1 renders an OtpUiState, any
 * other kind opens the main screen once signed in.
 */
public final class OtpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the collected value. Its type follows kind: a String for 0, an OtpUiState
     * for 1, and unread for any other kind.
     */
    public Object argument;
    public final byte kind;
    public final OtpFragment fragment;

    public OtpCoroutine(OtpFragment otpFragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the fresh instance's body at once with Unit as the resumed result. The body never
        // suspends, so Unit is returned directly.
        Unit unit = Unit.INSTANCE;
        ((OtpCoroutine) create(value, (Continuation) completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        OtpCoroutine otpCoroutine = new OtpCoroutine(this.fragment, continuation, this.kind);
        otpCoroutine.argument = value;
        return otpCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        OtpFragment otpFragment = this.fragment;
        Object argument = this.argument;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 0: {
                // One code is enough: listening stops, and the code is filled in and verified.
                otpFragment.smsReader.job.cancel(null);
                ((OtpBinding) otpFragment.getBinding()).codeInput.setText((String) argument);
                otpFragment.submitCode();
                return unit;
            }
            case 1: {
                // The cast holds only for kind 1 collectors; Verify stays disabled while isLoading
                // is true.
                OtpUiState state = (OtpUiState) argument;
                ((OtpBinding) otpFragment.getBinding()).verifyButton.setEnabled(!state.isLoading);
                // errorMessage wins over errorRes; with neither, the error is cleared.
                String error = state.errorMessage;
                // Example: errorMessage null and errorRes set gives getString of that resource,
                // while a default OtpUiState() leaves error null.
                if (error == null && state.errorRes != null) {
                    error = otpFragment.getString(state.errorRes.intValue());
                }
                ((OtpBinding) otpFragment.getBinding()).codeInput.setError(error);
                return unit;
            }
            default: {
                Activity activity = otpFragment.requireActivity();
                // NEW_TASK together with CLEAR_TASK starts the main screen in a fresh task and
                // removes the sign-in activities from it, so Back cannot return to the code
                // screen.
                activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                activity.finish();
                return unit;
            }
        }
    }
}
