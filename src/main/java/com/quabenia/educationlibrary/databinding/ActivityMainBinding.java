/*
 * Holds typed references to the main screen's views, a LinearLayout root and its bottom navigation
 * bar, both passed in through the constructor, so callers reach them without id lookups or casts.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of res/layout/activity_main.xml.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNav) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
