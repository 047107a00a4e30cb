/*
 * On each dialog dismissal, calls sendCallbackIfExists on the shared OpinionatedSoln instance; the
 * dismissed dialog argument is never read.
 */
package unnamed;

import android.content.DialogInterface;

import com.razorpay.OpinionatedSoln;

public final class DismissHandler implements DialogInterface.OnDismissListener
{

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // Passes every dismissed dialog on to OpinionatedSoln.sendCallbackIfExists.
        OpinionatedSoln.INSTANCE.sendCallbackIfExists();
    }
}
