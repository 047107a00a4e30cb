/*
 * Holds the course detail screen's views under a LinearLayout root: a toolbar, a RecyclerView of
 * the course's content, a subscribe button and a nested StateViewBinding. Every reference comes
 * through the constructor, which stores them as given without checks.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/fragment_course_detail.xml.
 */
public final class FragmentCourseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentList;

  /**
   * Reached as a binding, so its own views are its fields rather than one View.
   */
  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentCourseDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView contentList, @NonNull StateViewBinding stateView, @NonNull MaterialButton subscribeButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contentList = contentList;
    this.stateView = stateView;
    this.subscribeButton = subscribeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
