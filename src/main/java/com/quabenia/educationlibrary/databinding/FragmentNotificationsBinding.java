/*
 * Holds the notifications screen's views under a LinearLayout root: a RecyclerView list, an
 * empty-state text and a linear progress bar. All three are passed in through the constructor,
 * which stores them without checks.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * View binding of res/layout/fragment_notifications.xml.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearProgressIndicator progress;

  public FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull TextView empty, @NonNull RecyclerView list, @NonNull LinearProgressIndicator progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
