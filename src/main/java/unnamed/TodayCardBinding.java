/*
 * Binds the today card layout. bind resolves each required child by id and either returns a
 * binding that holds them all or throws, naming the first child that is missing. The root view
 * also serves as the card field, so the card itself needs no lookup.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/today_card.xml.
 */
public final class TodayCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same view object as rootView; bind passes the root for both.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView minutesText;

  @NonNull
  public final CircularProgressIndicator progressRing;

  @NonNull
  public final TextView streakText;

  public TodayCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView card, @NonNull TextView goalText, @NonNull TextView hintText, @NonNull TextView minutesText, @NonNull CircularProgressIndicator progressRing, @NonNull TextView streakText) {
    this.rootView = rootView;
    this.card = card;
    this.goalText = goalText;
    this.hintText = hintText;
    this.minutesText = minutesText;
    this.progressRing = progressRing;
    this.streakText = streakText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Any null lookup breaks out of this block, so only a complete set of views reaches the
    // return.
    missingId: {
      // The root is cast first, so a root that is not a MaterialCardView fails with
      // ClassCastException before any child is looked up.
      MaterialCardView card = (MaterialCardView) rootView;
      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.minutes_text;
      TextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = R.id.progress_ring;
      CircularProgressIndicator progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.streak_text;
      TextView streakText = ViewBindings.findChildViewById(rootView, id);
      if (streakText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as card, so both fields point at one view.
      return new TodayCardBinding((MaterialCardView) rootView, card, goalText, hintText, minutesText, progressRing, streakText);
    }
    // getResourceName gives the qualified name, in the form package:id/entry, of whichever id was
    // stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind get a NullPointerException for a layout that lacks any of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
