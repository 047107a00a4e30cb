/*
 * Holds typed references to the profile layout. Its root is a DrawerLayout that contains a
 * navigation drawer, a scrolling content area, a logout button, a state view and several sections,
 * and each section is wrapped in its own binding type. Only the constructor fills the fields, so
 * whoever builds the object must supply every view; nothing here looks views up by id.
 */
package com.quabenia.educationlibrary.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/**
 * View binding of res/layout/fragment_profile.xml.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ProfileAccountSectionBinding accountSection;

  @NonNull
  public final ProfileBadgesSectionBinding badgesSection;

  @NonNull
  public final ProfileComfortSectionBinding comfortSection;

  @NonNull
  public final NestedScrollView content;

  /**
   * coursesSection and scoresSection share the SectionCardBinding type, so both card sections
   * expose the same view fields and differ only in which included layout each wraps.
   */
  @NonNull
  public final SectionCardBinding coursesSection;

  /**
   * drawerLayout has the same type as the root, but the code here does not link the two, so
   * whether they are the same view depends on what the caller passes.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerNav;

  @NonNull
  public final ProfileHeaderBinding header;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ProfileProgressSectionBinding progressSection;

  @NonNull
  public final SectionCardBinding scoresSection;

  @NonNull
  public final StateViewBinding stateView;

  /**
   * Each argument is stored as given, with no checks; the NonNull annotations are the only
   * statement that every view is required.
   */
  public FragmentProfileBinding(@NonNull DrawerLayout rootView, @NonNull ProfileAccountSectionBinding accountSection, @NonNull ProfileBadgesSectionBinding badgesSection, @NonNull ProfileComfortSectionBinding comfortSection, @NonNull NestedScrollView content, @NonNull SectionCardBinding coursesSection, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView drawerNav, @NonNull ProfileHeaderBinding header, @NonNull MaterialButton logoutButton, @NonNull ProfileProgressSectionBinding progressSection, @NonNull SectionCardBinding scoresSection, @NonNull StateViewBinding stateView) {
    this.rootView = rootView;
    this.accountSection = accountSection;
    this.badgesSection = badgesSection;
    this.comfortSection = comfortSection;
    this.content = content;
    this.coursesSection = coursesSection;
    this.drawerLayout = drawerLayout;
    this.drawerNav = drawerNav;
    this.header = header;
    this.logoutButton = logoutButton;
    this.progressSection = progressSection;
    this.scoresSection = scoresSection;
    this.stateView = stateView;
  }

  /**
   * The return type is narrowed to DrawerLayout, so callers can use drawer methods on the root
   * without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
}
