/*
 * Binds the banner layout, whose root is itself the ViewPager2, so rootView and pager both refer
 * to the one view passed to bind.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/home_banners.xml.
 */
public final class HomeBannersBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  public HomeBannersBinding(@NonNull ViewPager2 rootView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannersBinding bind(@NonNull View rootView) {
    // No id lookup happens here. A null root is rejected explicitly, and any root that is not a
    // ViewPager2 fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    ViewPager2 pager = (ViewPager2) rootView;
    return new HomeBannersBinding((ViewPager2) rootView, pager);
  }
}
