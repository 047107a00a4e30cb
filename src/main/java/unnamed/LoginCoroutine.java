/*
 * Holds a LoginFragment and a byte kind, and handles one emitted value per run. invoke builds a
 * fresh copy through create with the value stored in argument, then runs invokeSuspend at once.
 * Kind 0 maps a form state onto the progress bar, the login button and the phone and password
 * fields. Any other kind reacts to an event by restarting into the main activity or by navigating
 * with arguments. The body has no suspension points, so each run finishes before invoke returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.LoginFragment;
import com.quabenia.educationlibrary.presentation.main.MainActivity;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collectors of the login screen: kind 0 renders the form's SignupState, any other kind follows a
 * VerifyEvent to the main, verify-code or blocked screen.
 */
public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value this instance handles; create sets it before invokeSuspend reads it.
     */
    public Object argument;
    public final byte kind;
    public final LoginFragment fragment;

    public LoginCoroutine(LoginFragment fragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The body never suspends, so the result is always Unit.
     */
    @Override
    public final Object invoke(Object value, Object completion) {
        ((LoginCoroutine) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Fragment and kind are copied so the new instance acts like this one, with its own
        // argument.
        LoginCoroutine loginCoroutine = new LoginCoroutine(this.fragment, continuation, this.kind);
        loginCoroutine.argument = value;
        return loginCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value = this.argument;
        // A failure the continuation was resumed with is rethrown before any view is touched.
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 0: {
                SignupState state = (SignupState) value;
                LoginBinding binding = (LoginBinding) fragment.getBinding();
                // While loading, the progress bar shows and the button cannot be pressed; e.g.
                // isLoading true gives VISIBLE and a disabled button.
                binding.progressBar.setVisibility(state.isLoading ? View.VISIBLE : View.GONE);
                binding.loginButton.setEnabled(!state.isLoading);
                Integer phoneError = (Integer) state.fieldErrors.get("phone");
                // fieldErrors maps field names to string resource ids; with no "phone" entry the
                // error is cleared.
                binding.phoneInput.setError(phoneError != null ? fragment.getString(phoneError.intValue()) : null);
                // A "password" field error wins over the form's message; with neither, the error
                // is cleared.
                Integer passwordError = (Integer) state.fieldErrors.get("password");
                binding.passwordInput.setError(passwordError != null ? fragment.getString(passwordError.intValue()) : state.message);
                return Unit.INSTANCE;
            }
            default: {
                VerifyEvent event = (VerifyEvent) value;
                // AuthCompleted is matched by identity as a single instance; an event matching no
                // branch is ignored.
                if (event == AuthCompleted.INSTANCE) {
                    Activity activity = fragment.requireActivity();
                    // NEW_TASK with CLEAR_TASK starts the main activity as the only one in a fresh
                    // task, and finish also ends this activity.
                    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                } else if (event instanceof DeviceChangeNeeded) {
                    DeviceChangeNeeded change = (DeviceChangeNeeded) event;
                    // The verify-code screen confirms this device with the code sent to the phone.
                    VerifyCodeEvent verify = new VerifyCodeEvent(OtpPurpose.NEW_DEVICE, change.getRequestId(), change.getPhone(),
                            change.getChangesLeft(), change.getCountsAsChange());
                    NavHostFragment.findNavController(fragment).navigate(R.id.toVerify, verify.toArgs(), null);
                } else if (event instanceof VerifyBlocked) {
                    VerifyBlocked blocked = (VerifyBlocked) event;
                    // Both values travel as arguments under the keys "reason" and "supportToken".
                    NavHostFragment.findNavController(fragment).navigate(R.id.toBlocked, BundleKt.bundleOf(new Pair[]{
                            new Pair("reason", blocked.getReason()), new Pair("supportToken", blocked.getSupportToken())}), null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
