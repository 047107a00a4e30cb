/*
 * Binds the overall progress card: a MaterialCardView with a linear progress bar, a course-count
 * text and a percent text. bind resolves these three by id in that order. The first missing one
 * ends the lookup and is reported by resource name in a NullPointerException; otherwise the card
 * root and its views are returned together.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/overall_card.xml.
 */
public final class OverallCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearProgressIndicator overallBar;

  @NonNull
  public final TextView overallCourses;

  @NonNull
  public final TextView overallPercent;

  public OverallCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearProgressIndicator overallBar, @NonNull TextView overallCourses, @NonNull TextView overallPercent) {
    this.rootView = rootView;
    this.overallBar = overallBar;
    this.overallCourses = overallCourses;
    this.overallPercent = overallPercent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Only the root's children and their descendants are searched, so the three ids must be on views
   * inside the card, at any depth.
   */
  @NonNull
  public static OverallCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.overall_bar;
      // The found view is cast when assigned, so a view with this id that is not a
      // LinearProgressIndicator throws ClassCastException rather than the missing-view exception.
      LinearProgressIndicator overallBar = ViewBindings.findChildViewById(rootView, id);
      if (overallBar == null) {
        break missingId;
      }

      id = R.id.overall_courses;
      TextView overallCourses = ViewBindings.findChildViewById(rootView, id);
      if (overallCourses == null) {
        break missingId;
      }

      id = R.id.overall_percent;
      TextView overallPercent = ViewBindings.findChildViewById(rootView, id);
      if (overallPercent == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of another type fails here after all three
      // lookups have passed.
      return new OverallCardBinding((MaterialCardView) rootView, overallBar, overallCourses, overallPercent);
    }
    // For example, if overallPercent alone is missing, id holds R.id.overall_percent and the
    // message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
