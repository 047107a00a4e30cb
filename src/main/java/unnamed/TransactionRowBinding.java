/*
 * Inflates and binds one payment history row. inflate builds the row layout, optionally adds it to
 * the parent, then hands the new view to bind. bind finds the four text views or throws, naming
 * the first one that is missing.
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
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/item_transaction.xml.
 */
public final class TransactionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  public TransactionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView lineText, @NonNull TextView orderText, @NonNull TextView statusText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.lineText = lineText;
    this.orderText = orderText;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the new row itself comes back;
    // attaching here would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then parent must not be null, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // A null result from any lookup breaks out of this block; only a row with all four views
    // reaches the return.
    missingId: {
      id = R.id.line_text;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.order_text;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a row with the
      // wrong root type fails here.
      return new TransactionRowBinding((LinearLayout) rootView, lineText, orderText, statusText, titleText);
    }
    // The id stored last names the view that failed, for example package:id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
