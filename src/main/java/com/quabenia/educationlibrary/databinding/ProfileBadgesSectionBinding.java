/*
 * Wraps the profile badges section: bind finds the badge grid and its summary text under a
 * LinearLayout root and holds them in public fields. getRoot returns that root.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/profile_badges_section.xml.
 */
public final class ProfileBadgesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout badgesGrid;

  @NonNull
  public final TextView badgesSummary;

  public ProfileBadgesSectionBinding(@NonNull LinearLayout rootView, @NonNull GridLayout badgesGrid, @NonNull TextView badgesSummary) {
    this.rootView = rootView;
    this.badgesGrid = badgesGrid;
    this.badgesSummary = badgesSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBadgesSectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Each failed lookup jumps past the return with id naming the missing view, so the grid is
    // checked before the summary and only the first missing view is reported.
    missingId: {
      id = R.id.badges_grid;
      GridLayout badgesGrid = ViewBindings.findChildViewById(rootView, id);
      if (badgesGrid == null) {
        break missingId;
      }

      id = R.id.badges_summary;
      TextView badgesSummary = ViewBindings.findChildViewById(rootView, id);
      if (badgesSummary == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new ProfileBadgesSectionBinding((LinearLayout) rootView, badgesGrid, badgesSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local share the name missingId, which Java allows because labels and
    // variables are kept apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
