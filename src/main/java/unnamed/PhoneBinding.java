/*
 * inflate inflates without attaching, adds the root to parent itself when asked, and passes the
 * root to bind. bind looks up the four required children by id in a fixed order and builds the
 * binding only when all four are found. The first id not found stops the lookups and becomes a
 * NullPointerException naming that resource, so a layout out of step with this class fails at
 * inflation.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * View binding of res/layout/fragment_phone.xml.
 */
public final class PhoneBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  public PhoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton continueButton, @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the return value the layout root whatever
    // attachToParent is. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id that was missing.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      TextInputLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PhoneBinding((LinearLayout) rootView, continueButton, phoneInput, phoneLayout, progress);
    }
    // Example: with phone_layout absent, id holds R.id.phone_layout and getResourceName gives its
    // full name in the form package:id/phone_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
