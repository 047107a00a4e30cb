/*
 * Binds the home header: a LinearLayout root holding a bell container with a badge text, a
 * greeting, a rank chip and the student name. bind finds the five children in a fixed order, bell
 * first and student name last, and returns a binding only when every one is present. Otherwise it
 * throws a NullPointerException with the resource name of the first id not found.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/home_header.xml.
 */
public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bell is held as the FrameLayout container, and bellBadge as a separate TextView. bind finds
   * each one on its own from the root, so the badge can be reached without going through bell.
   */
  @NonNull
  public final FrameLayout bell;

  @NonNull
  public final TextView bellBadge;

  @NonNull
  public final TextView greeting;

  @NonNull
  public final Chip rankChip;

  @NonNull
  public final TextView studentName;

  public HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bell, @NonNull TextView bellBadge, @NonNull TextView greeting, @NonNull Chip rankChip, @NonNull TextView studentName) {
    this.rootView = rootView;
    this.bell = bell;
    this.bellBadge = bellBadge;
    this.greeting = greeting;
    this.rankChip = rankChip;
    this.studentName = studentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.bell;
      FrameLayout bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.bell_badge;
      TextView bellBadge = ViewBindings.findChildViewById(rootView, id);
      if (bellBadge == null) {
        break missingId;
      }

      id = R.id.greeting;
      TextView greeting = ViewBindings.findChildViewById(rootView, id);
      if (greeting == null) {
        break missingId;
      }

      id = R.id.rank_chip;
      // The found view is cast to Chip when assigned, so a view with this id of another class
      // throws ClassCastException here rather than the missing-view exception.
      Chip rankChip = ViewBindings.findChildViewById(rootView, id);
      if (rankChip == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomeHeaderBinding((LinearLayout) rootView, bell, bellBadge, greeting, rankChip, studentName);
    }
    // id still holds the lookup that failed. For example, a missing greeting is reported by the
    // greeting resource name even though bell and bellBadge were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
