/*
 * Wraps the profile comfort section: bind finds a switch and two toggle groups under a
 * LinearLayout root and holds them in public fields for the screen to read and listen to. getRoot
 * returns the root that bind received, and the constructor takes its views unchecked.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/profile_comfort_section.xml.
 */
public final class ProfileComfortSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSwitch breaksSwitch;

  @NonNull
  public final MaterialButtonToggleGroup textGroup;

  @NonNull
  public final MaterialButtonToggleGroup themeGroup;

  public ProfileComfortSectionBinding(@NonNull LinearLayout rootView, @NonNull MaterialSwitch breaksSwitch, @NonNull MaterialButtonToggleGroup textGroup, @NonNull MaterialButtonToggleGroup themeGroup) {
    this.rootView = rootView;
    this.breaksSwitch = breaksSwitch;
    this.textGroup = textGroup;
    this.themeGroup = themeGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileComfortSectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // The lookups run in the order breaks_switch, text_group, theme_group. The first one that
    // returns null leaves the block, so id then holds that view's id for the error message.
    missingId: {
      id = R.id.breaks_switch;
      MaterialSwitch breaksSwitch = ViewBindings.findChildViewById(rootView, id);
      if (breaksSwitch == null) {
        break missingId;
      }

      id = R.id.text_group;
      MaterialButtonToggleGroup textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.theme_group;
      MaterialButtonToggleGroup themeGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeGroup == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root of any type other than LinearLayout
      // throws ClassCastException at the cast.
      return new ProfileComfortSectionBinding((LinearLayout) rootView, breaksSwitch, textGroup, themeGroup);
    }
    // The resource name, for example package:id/theme_group, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
