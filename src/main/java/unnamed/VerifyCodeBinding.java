/*
 * Holds typed references to the views of the verify-code layout. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and, if any is absent, throws
 * with that view's resource name. The root must be a ScrollView, since bind casts it. Each field
 * is set once in the constructor and read directly by callers.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_verify_code.xml.
 */
public final class VerifyCodeBinding implements ViewBinding {
  /**
   * Returned only through getRoot; callers reach the child views through the public fields.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final LinearLayout newDeviceLayout;

  @NonNull
  public final TextInputEditText otpInput;

  @NonNull
  public final TextInputLayout otpLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final CircularProgressIndicator progressView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final LinearLayout resendContainer;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleView;

  public VerifyCodeBinding(@NonNull ScrollView rootView, @NonNull TextView messageView, @NonNull LinearLayout newDeviceLayout, @NonNull TextInputEditText otpInput, @NonNull TextInputLayout otpLayout, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull CircularProgressIndicator progressView, @NonNull MaterialButton resendButton, @NonNull LinearLayout resendContainer, @NonNull MaterialButton submitButton, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.newDeviceLayout = newDeviceLayout;
    this.otpInput = otpInput;
    this.otpLayout = otpLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.progressView = progressView;
    this.resendButton = resendButton;
    this.resendContainer = resendContainer;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind can check the whole tree before it joins a parent; parent
    // is still passed so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_verify_code, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent, since addView is called on it; with attachToParent
      // false the caller places the root itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // In this labeled block each successful lookup falls through to the return, and the first null
    // breaks out with id still holding that view's id.
    missingId: {
      // The lookups follow the constructor's parameter order, and only the first missing view is
      // reported even if several are absent.
      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.new_device_layout;
      LinearLayout newDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceLayout == null) {
        break missingId;
      }

      id = R.id.otp_input;
      TextInputEditText otpInput = ViewBindings.findChildViewById(rootView, id);
      if (otpInput == null) {
        break missingId;
      }

      id = R.id.otp_layout;
      TextInputLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.resend_container;
      LinearLayout resendContainer = ViewBindings.findChildViewById(rootView, id);
      if (resendContainer == null) {
        break missingId;
      }

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new VerifyCodeBinding((ScrollView) rootView, messageView, newDeviceLayout, otpInput, otpLayout, passwordInput, passwordLayout, progressView, resendButton, resendContainer, submitButton, titleView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message names the view, for example submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames a required id fails here at bind time, rather than later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
