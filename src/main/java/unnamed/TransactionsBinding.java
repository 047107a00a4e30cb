/*
 * Inflates and binds the transactions screen. inflate builds the layout detached, attaches it if
 * asked, then calls bind on it. bind finds the list, its card, the included state view and the
 * total text. The state view is wrapped in its own binding before the screen binding is built.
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
import com.google.android.material.card.MaterialCardView;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.StateViewBinding;

/**
 * View binding of res/layout/fragment_transactions.xml.
 */
public final class TransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container the fragment adds rows to, one TransactionRowBinding root per payment.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final MaterialCardView listCard;

  /**
   * A nested binding rather than a plain view, so the fragment reaches the state view's children
   * through it.
   */
  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final TextView totalText;

  public TransactionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout list, @NonNull MaterialCardView listCard, @NonNull StateViewBinding stateView, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.list = list;
    this.listCard = listCard;
    this.stateView = stateView;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below so that bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.list_card;
      MaterialCardView listCard = ViewBindings.findChildViewById(rootView, id);
      if (listCard == null) {
        break missingId;
      }

      // Only the included view's presence is checked here; its children are resolved by
      // StateViewBinding.bind below.
      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // This runs before totalText is looked up, so the included layout is bound even when a later
      // lookup fails.
      StateViewBinding binding_stateView = StateViewBinding.bind(stateView);

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      return new TransactionsBinding((LinearLayout) rootView, list, listCard, binding_stateView, totalText);
    }
    // Uses the id stored last, so the message names the first required view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
