/*
 * Binds the user's own league card, a MaterialCardView with a nudge text and a rank text. bind
 * looks up the nudge first and then the rank, and throws a NullPointerException naming the first
 * id it cannot find.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/league_you_card.xml.
 */
public final class LeagueYouCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView youNudge;

  @NonNull
  public final TextView youRank;

  public LeagueYouCardBinding(@NonNull MaterialCardView rootView, @NonNull TextView youNudge, @NonNull TextView youRank) {
    this.rootView = rootView;
    this.youNudge = youNudge;
    this.youRank = youRank;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Lookups cover the card's children and their descendants but not the card itself, so both ids
   * must be on views inside it.
   */
  @NonNull
  public static LeagueYouCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.you_nudge;
      TextView youNudge = ViewBindings.findChildViewById(rootView, id);
      if (youNudge == null) {
        break missingId;
      }

      id = R.id.you_rank;
      TextView youRank = ViewBindings.findChildViewById(rootView, id);
      if (youRank == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a root of another type throws ClassCastException
      // here.
      return new LeagueYouCardBinding((MaterialCardView) rootView, youNudge, youRank);
    }
    // If only youRank is missing, id holds R.id.you_rank at the break, and that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
