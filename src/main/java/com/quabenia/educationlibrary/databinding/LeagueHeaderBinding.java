/*
 * Binds the league header: a LinearLayout with three TextViews for the library name, a
 * studying-now line and a week label. bind finds them by id in that order and builds the binding
 * only if all three are present. Otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/league_header.xml.
 */
public final class LeagueHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView libraryName;

  @NonNull
  public final TextView studyingNow;

  @NonNull
  public final TextView weekLabel;

  public LeagueHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView libraryName, @NonNull TextView studyingNow, @NonNull TextView weekLabel) {
    this.rootView = rootView;
    this.libraryName = libraryName;
    this.studyingNow = studyingNow;
    this.weekLabel = weekLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each found view is cast when assigned, so a view with a matching id that is not a TextView
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static LeagueHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.library_name;
      TextView libraryName = ViewBindings.findChildViewById(rootView, id);
      if (libraryName == null) {
        break missingId;
      }

      id = R.id.studying_now;
      TextView studyingNow = ViewBindings.findChildViewById(rootView, id);
      if (studyingNow == null) {
        break missingId;
      }

      id = R.id.week_label;
      TextView weekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here.
      return new LeagueHeaderBinding((LinearLayout) rootView, libraryName, studyingNow, weekLabel);
    }
    // With week_label absent, for example, the first two lookups succeed and the message ends in
    // the week_label resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
