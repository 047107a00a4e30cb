/*
 * Binds the login layout's views to typed fields. inflate builds the view tree from the layout and
 * passes its root to bind. bind looks up each of the six child views by id and returns one object
 * holding them along with the root scroll view. A layout missing any of these views fails in bind
 * with a NullPointerException naming that view's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_login.xml.
 */
public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton forgotButton;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton signupButton;

  public LoginBinding(@NonNull ScrollView rootView, @NonNull MaterialButton forgotButton, @NonNull MaterialButton loginButton, @NonNull TextInputEditText passwordInput, @NonNull TextInputEditText phoneInput, @NonNull CircularProgressIndicator progressBar, @NonNull MaterialButton signupButton) {
    this.rootView = rootView;
    this.forgotButton = forgotButton;
    this.loginButton = loginButton;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.progressBar = progressBar;
    this.signupButton = signupButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards gives bind the layout's
    // own root rather than the parent. parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view it was
    // seeking, so the code after the block runs only on failure. A full match returns from inside
    // the block.
    missingId: {
      id = R.id.forgot_button;
      MaterialButton forgotButton = ViewBindings.findChildViewById(rootView, id);
      if (forgotButton == null) {
        break missingId;
      }

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.signup_button;
      MaterialButton signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; binding a view with any other root
      // throws ClassCastException.
      return new LoginBinding((ScrollView) rootView, forgotButton, loginButton, passwordInput, phoneInput, progressBar, signupButton);
    }
    // For example, a layout without signup_button arrives here with id set to R.id.signup_button,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
