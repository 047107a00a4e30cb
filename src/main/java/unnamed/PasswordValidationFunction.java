/*
 * Routes a two-argument call to the receiver set at construction. Depending on kind, it fetches a
 * pincode, checks a password change and launches it, decides whether a JSON element is a required
 * nullable one, runs a value handler, or looks up a sign-up pincode. Each branch casts both
 * arguments to the types it expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.quabenia.educationlibrary.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * kind picks the target of the call, and this.receiver is cast to that kind's receiver. Kinds 3
 * and 4 do the same call.
 */
public final class PasswordValidationFunction extends FunctionReferenceImpl implements Function2 {
    public final byte kind;

    public PasswordValidationFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        switch (this.kind) {
            case 0:
                String pincode = (String) one;
                Continuation continuation = (Continuation) two;
                // Whatever fetchPincode returns is passed back unchanged.
                return ((EditProfileViewModel) this.receiver).repository.fetchPincode(pincode, continuation);
            case 1:
                String currentPassword = (String) one;
                String newPassword = (String) two;
                currentPassword.getClass();
                newPassword.getClass();
                ChangePasswordViewModel viewModel = (ChangePasswordViewModel) this.receiver;
                viewModel.getClass();
                // Returns a string resource id for the first failed check, or null once the change
                // is launched. With an empty current password the new one is never checked, so
                // error_required wins when both are bad.
                if (currentPassword.length() == 0) {
                    return Integer.valueOf(R.string.error_required);
                }
                if (!PasswordRules.validator.validate(newPassword)) {
                    return Integer.valueOf(R.string.password_help);
                }
                // The change runs as a coroutine in the view model's scope with the default start
                // mode, so invoke returns null without waiting for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(viewModel, currentPassword, newPassword, null, (byte) 0));
                return null;
            case 2:
                SerialDescriptor descriptor = (SerialDescriptor) one;
                int index = ((Number) two).intValue();
                descriptor.getClass();
                JsonElementMarker marker = (JsonElementMarker) this.receiver;
                marker.getClass();
                // Non-optional element whose descriptor is nullable
                boolean requiredNullable = true;
                // Example: an optional element gives false. A required element whose own
                // descriptor is nullable gives true, and a required non-nullable one gives false.
                if (descriptor.isElementOptional(index) || !descriptor.getElementDescriptor(index).isNullable()) {
                    requiredNullable = false;
                }
                // The value is stored on the marker as well as returned, so isUnmarkedNull holds
                // the answer for the last element checked.
                marker.isUnmarkedNull = requiredNullable;
                return Boolean.valueOf(requiredNullable);
            case 3:
                return ValueHandlers.handle((ValueHandler) this.receiver, (HandledValue) one, (Continuation) two);
            case 4:
                return ValueHandlers.handle((ValueHandler) this.receiver, (HandledValue) one, (Continuation) two);
            case 5:
                // The sign-up screen's live pincode lookup (SignupFragment, "lookupPincode").
                return ((SignupViewModel) this.receiver).lookupPincode((String) one, (Continuation) two);
            default:
                // The sign-up screen's pincode lookup (SignupFragment passes kind 5).
                return ((SignupViewModel) this.receiver).lookupPincode((String) one, (Continuation) two);
        }
    }
}
