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

    public PasswordValidationFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        switch (this.kind) {
            case 0:
                String str = (String) one;
                Continuation continuation = (Continuation) two;
                return ((EditProfileViewModel) this.receiver).repository.fetchPincode(str, continuation);
            case 1:
                String str2 = (String) one;
                String str3 = (String) two;
                str2.getClass();
                str3.getClass();
                ChangePasswordViewModel viewModel = (ChangePasswordViewModel) this.receiver;
                viewModel.getClass();
                // Checks run in order: an empty first value reports error_required before the
                // password is looked at. A resource id means failure, and null means the work was
                // launched.
                if (str2.length() == 0) {
                    return Integer.valueOf(R.string.error_required);
                }
                if (!PasswordRules.validator.validate(str3)) {
                    return Integer.valueOf(R.string.password_help);
                }
                // Launched only after both checks pass, so rejected input never starts the flow.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AuthFlowContinuation(viewModel, str2, str3, null, (byte) 0));
                return null;
            case 2:
                SerialDescriptor descriptor = (SerialDescriptor) one;
                int intValue = ((Number) two).intValue();
                descriptor.getClass();
                JsonElementMarker marker = (JsonElementMarker) this.receiver;
                marker.getClass();
                // Non-optional element whose descriptor is nullable
                boolean z = true;
                if (descriptor.isElementOptional(intValue) || !descriptor.getElementDescriptor(intValue).isNullable()) {
                    z = false;
                }
                // The result is stored on the marker as well as returned.
                marker.b = z;
                return Boolean.valueOf(z);
            case 3:
                return ValueHandlers.L((ValueHandler) this.receiver, (HandledValue) one, (Continuation) two);
            case 4:
                return ValueHandlers.L((ValueHandler) this.receiver, (HandledValue) one, (Continuation) two);
            case 5:
                // The sign-up screen's live pincode lookup (SignupFragment, "lookupPincode").
                return ((SignupViewModel) this.receiver).lookupPincode((String) one, (Continuation) two);
            default:
                String str4 = (String) one;
                Continuation continuation2 = (Continuation) two;
                // The sign-up screen's pincode lookup (SignupFragment passes kind 5).
                return ((SignupViewModel) this.receiver).lookupPincode(str4, continuation2);
        }
    }
}
