package unnamed;

import android.content.Context;

/**
 * Renders PaymentUiState into the payment screen's views (FocusPaymentActionHandler kind 1) and
 * remembers which animation is loaded, so a repeated state does not restart it.
 */
public final class PaymentHolder {
    public final PaymentBinding binding;
    /** The raw resource of the loaded animation; 0 before the first render. */
    public int currentAnimation;

    public PaymentHolder(PaymentBinding binding) {
        this.binding = binding;
    }

    public final Context context() {
        return binding.getRoot().getContext();
    }
}
