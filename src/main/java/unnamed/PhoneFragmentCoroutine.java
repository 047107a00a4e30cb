/*
 * Turns two streams from a phone-number screen into work on the fragment. Kind 0 takes a
 * PhoneState and updates the progress bar, the continue button and the field error. Any other kind
 * takes a phone string and navigates to the OTP destination with it. Each call to invoke builds a
 * fresh instance through create, which stores the value in argument and carries over the same
 * fragment, then runs invokeSuspend once on that new instance.
 */
package unnamed;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.auth.phone.PhoneFragment;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PhoneFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; an instance made directly by the constructor leaves it null, and
     * invokeSuspend casts it to PhoneState or String according to kind.
     */
    public Object argument;
    /**
     * 0 selects the state branch and every other value selects the navigation branch; create turns
     * every non-zero kind into 1.
     */
    public final byte kind;
    public final PhoneFragment fragment;

    public PhoneFragmentCoroutine(PhoneFragment phoneFragment, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = phoneFragment;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((PhoneFragmentCoroutine) create((PhoneState) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                ((PhoneFragmentCoroutine) create((String) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PhoneFragment phoneFragment = this.fragment;
        switch (this.kind) {
            case 0:
                PhoneFragmentCoroutine stateCoroutine = new PhoneFragmentCoroutine(phoneFragment, continuation, (byte) 0);
                stateCoroutine.argument = value;
                return stateCoroutine;
            default:
                PhoneFragmentCoroutine eventCoroutine = new PhoneFragmentCoroutine(phoneFragment, continuation, (byte) 1);
                eventCoroutine.argument = value;
                return eventCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        String error = null;
        PhoneFragment phoneFragment = this.fragment;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                PhoneState phoneState = (PhoneState) argument;
                // Rethrows when the coroutine was resumed with a failure, before any view is
                // touched.
                ResultKt.throwOnFailure(result);
                ((PhoneBinding) phoneFragment.getBinding()).progress.setVisibility(phoneState.isLoading ? View.VISIBLE : View.GONE);
                ((PhoneBinding) phoneFragment.getBinding()).continueButton.setEnabled(!phoneState.isLoading);
                TextInputLayout textInputLayout = ((PhoneBinding) phoneFragment.getBinding()).phoneLayout;
                String errorMessage = phoneState.errorMessage;
                // A literal message wins over a resource id; with both null, setError(null) clears
                // any error already shown.
                if (errorMessage != null) {
                    error = errorMessage;
                } else {
                    Number number = phoneState.errorRes;
                    if (number != null) {
                        error = phoneFragment.getString(number.intValue());
                    }
                }
                textInputLayout.setError(error);
                return unit;
            default:
                String phone = (String) argument;
                ResultKt.throwOnFailure(result);
                // The number travels under the key "phone" with no navigation options;
                // findNavController throws if the fragment is not inside a navigation host.
                NavHostFragment.findNavController(phoneFragment).navigate(R.id.toOtp, BundleKt.bundleOf(new Pair[]{new Pair("phone", phone)}), null);
                return unit;
        }
    }
}
