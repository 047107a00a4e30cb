package unnamed;

import android.app.Activity;
import android.view.View;

import com.quabenia.educationlibrary.presentation.payment.PaymentActivity;

/**
 * The payment screen's buttons: kind 0 Pay, 1 the simulate button, any other kind Continue.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final PaymentActivity activity;
    public final byte kind;

    public PaymentClickListener(PaymentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                // There are no mock payments in this build: the simulate button (never shown) takes
                // the same server order as Pay.
                activity.getViewModel().pay();
                return;
            default:
                // Continue shows once the payment succeeded or is pending: course detail reloads the course.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
        }
    }
}
