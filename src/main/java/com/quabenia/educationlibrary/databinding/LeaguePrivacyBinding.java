/*
 * Binds the league privacy row, a LinearLayout holding one MaterialSwitch for anonymous mode, and
 * throws a NullPointerException naming the switch's id if the switch is absent.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/league_privacy.xml.
 */
public final class LeaguePrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch anonymousSwitch;

  public LeaguePrivacyBinding(@NonNull LinearLayout rootView, @NonNull MaterialSwitch anonymousSwitch) {
    this.rootView = rootView;
    this.anonymousSwitch = anonymousSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The labelled block is used even for a single lookup. A break from it means the switch was not
   * found, and the code after the block turns the id into a resource name for the message.
   */
  @NonNull
  public static LeaguePrivacyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.anonymous_switch;
      MaterialSwitch anonymousSwitch = ViewBindings.findChildViewById(rootView, id);
      if (anonymousSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException here.
      return new LeaguePrivacyBinding((LinearLayout) rootView, anonymousSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
