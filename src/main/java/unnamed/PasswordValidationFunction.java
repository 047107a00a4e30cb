package unnamed;

import com.quabenia.educationlibrary.R;

/**
 * kind picks the target of the call, and this.j is cast to that kind's receiver. Kinds 3 and 4 do
 * the same call.
 */
public final class PasswordValidationFunction extends rx0 implements gx0 {
    public final byte kind;

    public PasswordValidationFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.kind = b;
    }

    @Override
    public final Object c(Object one, Object two) {
        switch (this.kind) {
            case 0:
                String str = (String) one;
                qz continuation = (qz) two;
                return ((ResetPasswordViewModel) this.j).repository.submit(str, continuation);
            case 1:
                String str2 = (String) one;
                String str3 = (String) two;
                str2.getClass();
                str3.getClass();
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel) this.j;
                viewModel.getClass();
                // Checks run in order: an empty first value reports error_required before the
                // password is looked at. A resource id means failure, and null means the work was
                // launched.
                if (str2.length() == 0) {
                    return Integer.valueOf(R.string.error_required);
                }
                if (!PasswordPolicy.validator.isValid(str3)) {
                    return Integer.valueOf(R.string.password_help);
                }
                // Launched only after both checks pass, so rejected input never starts the flow.
                l60.E(yc.v(viewModel), null, new AuthFlowContinuation(viewModel, str2, str3, null, (byte) 0), 3);
                return null;
            case 2:
                zt2 descriptor = (zt2) one;
                int intValue = ((Number) two).intValue();
                descriptor.getClass();
                bc1 marker = (bc1) this.j;
                marker.getClass();
                // Non-optional element whose descriptor is nullable
                boolean z = true;
                if (descriptor.k(intValue) || !descriptor.j(intValue).h()) {
                    z = false;
                }
                // The result is stored on the marker as well as returned.
                marker.b = z;
                return Boolean.valueOf(z);
            case 3:
                return zp2.L((yp2) this.j, (sw0) one, (qz) two);
            case 4:
                return zp2.L((yp2) this.j, (sw0) one, (qz) two);
            default:
                String str4 = (String) one;
                qz continuation2 = (qz) two;
                return ((AccountViewModel) this.j).repository.submit(str4, continuation2);
        }
    }
}
