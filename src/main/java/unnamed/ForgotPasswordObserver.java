/*
 * Runs as a coroutine body once per emitted value: invoke makes a fresh copy through create that
 * holds the value in argument, then calls invokeSuspend, which branches on kind to update the form
 * views or to navigate.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.v2.ForgotPasswordFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Collectors of the forgot-password screen: kind 0 renders the form's SignupState, any other kind
 * opens the verify-code screen for the VerifyCodeEvent of a sent reset code.
 */
public final class ForgotPasswordObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, before invokeSuspend reads it.
     */
    public Object argument;
    public final byte kind;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordObserver(ForgotPasswordFragment fragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((ForgotPasswordObserver) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ForgotPasswordObserver observer = new ForgotPasswordObserver(this.fragment, continuation, this.kind);
        observer.argument = value;
        return observer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine is resumed with a failed Result.
        ResultKt.throwOnFailure(result);
        if (this.kind == 0) {
            SignupState state = (SignupState) this.argument;
            ForgotPasswordBinding binding = (ForgotPasswordBinding) fragment.getBinding();
            // Submit stays disabled while the request is loading, so the button cannot start a
            // second request.
            binding.submitButton.setEnabled(!state.isLoading);
            // A "phone" field error wins over the form's message; with neither, the error is
            // cleared.
            Integer phoneError = (Integer) state.fieldErrors.get("phone");
            // A field error is a string resource id, turned into text through the fragment.
            binding.phoneField.setError(phoneError != null ? fragment.getString(phoneError.intValue()) : state.message);
            return Unit.INSTANCE;
        }
        VerifyCodeEvent event = (VerifyCodeEvent) this.argument;
        // The event supplies the destination's arguments; no navigation options are passed.
        NavHostFragment.findNavController(fragment).navigate(R.id.toVerify, event.toArgs(), null);
        return Unit.INSTANCE;
    }
}
