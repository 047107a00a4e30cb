/*
 * Binds the three views of the blocked screen's layout to typed fields. inflate builds the layout
 * tree and hands it to bind, which looks up each child by id and wraps them with the root. The
 * root is not attached during inflation; inflate adds it to the parent afterwards, and only when
 * asked. The lookup stops at the first absent view and fails with that view's id name.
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
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_blocked.xml.
 */
public final class BlockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final MaterialButton supportButton;

  public BlockedBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText, @NonNull MaterialButton retryButton, @NonNull MaterialButton supportButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.supportButton = supportButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; any attachment happens next, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockedBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.support_button;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      // Reached only when all three lookups found their view; the root is cast to the layout's
      // LinearLayout.
      return new BlockedBinding((LinearLayout) rootView, messageText, retryButton, supportButton);
    }
    // getResourceName gives the full name, in the form package:id/retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
