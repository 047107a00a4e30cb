/*
 * Stores the root LinearLayout and seven child views of the payment layout exactly as the
 * constructor receives them; every field is final and set once. The holder and the click listeners
 * reach the views through these fields, and getRoot hands out the root view.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/activity_payment.xml (PaymentActivity binds it).
 */
public final class PaymentBinding implements ViewBinding {
  /**
   * Private, so only getRoot exposes the root, as ViewBinding expects.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton payButton;

  /**
   * Kept as a field although the click listener treats it the same as payButton.
   */
  @NonNull
  public final MaterialButton simulateButton;

  public PaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull LottieAnimationView animation, @NonNull MaterialButton continueButton, @NonNull TextView courseTitle, @NonNull TextView message, @NonNull MaterialButton payButton, @NonNull MaterialButton simulateButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.animation = animation;
    this.continueButton = continueButton;
    this.courseTitle = courseTitle;
    this.message = message;
    this.payButton = payButton;
    this.simulateButton = simulateButton;
  }

  /**
   * Returns the same LinearLayout given to the constructor, typed more narrowly than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
