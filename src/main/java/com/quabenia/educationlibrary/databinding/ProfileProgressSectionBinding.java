/*
 * Wraps the profile progress section: bind finds the course filter chips, the list of course
 * progress items, the content and empty-state views, and two included cards under a LinearLayout
 * root. The included cards are held as their own bindings rather than bare views, so graphCard and
 * overallCard give typed access to the views inside each card. getRoot returns the root passed to
 * bind.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/profile_progress_section.xml.
 */
public final class ProfileProgressSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup courseFilter;

  @NonNull
  public final LinearLayout courseProgressItems;

  /**
   * The binding of the included graph card, built during bind from the view with id graph_card.
   */
  @NonNull
  public final GraphCardBinding graphCard;

  @NonNull
  public final OverallCardBinding overallCard;

  @NonNull
  public final LinearLayout progressContent;

  @NonNull
  public final TextView progressEmpty;

  public ProfileProgressSectionBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup courseFilter, @NonNull LinearLayout courseProgressItems, @NonNull GraphCardBinding graphCard, @NonNull OverallCardBinding overallCard, @NonNull LinearLayout progressContent, @NonNull TextView progressEmpty) {
    this.rootView = rootView;
    this.courseFilter = courseFilter;
    this.courseProgressItems = courseProgressItems;
    this.graphCard = graphCard;
    this.overallCard = overallCard;
    this.progressContent = progressContent;
    this.progressEmpty = progressEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileProgressSectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Lookups run in field order. The first one to find nothing breaks out of this block, leaving
    // id on that view so the exception names it.
    missingId: {
      id = R.id.course_filter;
      ChipGroup courseFilter = ViewBindings.findChildViewById(rootView, id);
      if (courseFilter == null) {
        break missingId;
      }

      id = R.id.course_progress_items;
      LinearLayout courseProgressItems = ViewBindings.findChildViewById(rootView, id);
      if (courseProgressItems == null) {
        break missingId;
      }

      id = R.id.graph_card;
      // The included card is found as a plain View because only its own binding knows the card's
      // inner types.
      View graphCard = ViewBindings.findChildViewById(rootView, id);
      if (graphCard == null) {
        break missingId;
      }
      // The card is bound as soon as it is found, before overall_card, progress_content and
      // progress_empty are looked up.
      GraphCardBinding binding_graphCard = GraphCardBinding.bind(graphCard);

      id = R.id.overall_card;
      View overallCard = ViewBindings.findChildViewById(rootView, id);
      if (overallCard == null) {
        break missingId;
      }
      OverallCardBinding binding_overallCard = OverallCardBinding.bind(overallCard);

      id = R.id.progress_content;
      LinearLayout progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      id = R.id.progress_empty;
      TextView progressEmpty = ViewBindings.findChildViewById(rootView, id);
      if (progressEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ProfileProgressSectionBinding((LinearLayout) rootView, courseFilter, courseProgressItems, binding_graphCard, binding_overallCard, progressContent, progressEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
