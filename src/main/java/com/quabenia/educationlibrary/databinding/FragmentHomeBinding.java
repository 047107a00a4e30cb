/*
 * Holds the home screen's views under a LinearLayout root: a scrolling content area, two
 * LinearLayout containers for course rows and explore groups with their titles, and four nested
 * bindings for the header, banners, continue card and state section. The constructor stores each
 * reference as given and performs no lookups, so callers get typed access without searching by id.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_home.xml.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other three binding-typed fields wrap included layouts; their views are reached
   * through them rather than through this class.
   */
  @NonNull
  public final HomeBannersBinding banners;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final HomeContinueCardBinding continueCard;

  @NonNull
  public final LinearLayout exploreGroups;

  @NonNull
  public final TextView exploreSubtitle;

  @NonNull
  public final TextView exploreTitle;

  @NonNull
  public final HomeHeaderBinding header;

  @NonNull
  public final LinearLayout myCourses;

  @NonNull
  public final TextView myCoursesTitle;

  @NonNull
  public final StateViewBinding stateView;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull HomeBannersBinding banners, @NonNull NestedScrollView content, @NonNull HomeContinueCardBinding continueCard, @NonNull LinearLayout exploreGroups, @NonNull TextView exploreSubtitle, @NonNull TextView exploreTitle, @NonNull HomeHeaderBinding header, @NonNull LinearLayout myCourses, @NonNull TextView myCoursesTitle, @NonNull StateViewBinding stateView) {
    this.rootView = rootView;
    this.banners = banners;
    this.content = content;
    this.continueCard = continueCard;
    this.exploreGroups = exploreGroups;
    this.exploreSubtitle = exploreSubtitle;
    this.exploreTitle = exploreTitle;
    this.header = header;
    this.myCourses = myCourses;
    this.myCoursesTitle = myCoursesTitle;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
