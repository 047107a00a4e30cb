/*
 * Gives typed access to the views of the one-time code screen's layout. inflate creates the layout
 * unattached, attaches it to the parent only on request, and passes the root to bind. bind finds
 * the five required children by id in order and fails on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_otp.xml.
 */
public final class OtpBinding implements ViewBinding {
  /**
   * getRoot returns it; bind casts the given view to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView sentText;

  @NonNull
  public final MaterialButton verifyButton;

  public OtpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull TextInputEditText codeInput, @NonNull MaterialButton resendButton, @NonNull TextView sentText, @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.resendButton = resendButton;
    this.sentText = sentText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout root only because attachToParent is false here.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      // Attaching is a separate step, done only when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.sent_text;
      TextView sentText = ViewBindings.findChildViewById(rootView, id);
      if (sentText == null) {
        break missingId;
      }

      id = R.id.verify_button;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a view with a matching id but another class
      // fails with a ClassCastException at its assignment instead.
      return new OtpBinding((LinearLayout) rootView, backButton, codeInput, resendButton, sentText, verifyButton);
    }
    // Reached only through a break; e.g. a layout lacking resend_button reports that id's full
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
