/*
 * Binds the continue-learning card: a MaterialCardView with a progress bar, course and item
 * labels, and a resume button. bind looks up these four children by id in that order inside a
 * labelled block. The first one absent leaves the block with its id still recorded, and the method
 * then throws a NullPointerException that names it. Only when all four exist does it return a
 * binding whose root is the card.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/home_continue_card.xml.
 */
public final class HomeContinueCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearProgressIndicator continueBar;

  @NonNull
  public final TextView continueCourse;

  @NonNull
  public final TextView continueItem;

  @NonNull
  public final MaterialButton resumeButton;

  public HomeContinueCardBinding(@NonNull MaterialCardView rootView, @NonNull LinearProgressIndicator continueBar, @NonNull TextView continueCourse, @NonNull TextView continueItem, @NonNull MaterialButton resumeButton) {
    this.rootView = rootView;
    this.continueBar = continueBar;
    this.continueCourse = continueCourse;
    this.continueItem = continueItem;
    this.resumeButton = resumeButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be the card's root. Only its children and their descendants are searched, so an
   * id placed on the root itself is never matched.
   */
  @NonNull
  public static HomeContinueCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // If continueBar and continueCourse are found but continueItem is not, id holds
    // R.id.continue_item at the break, and that is the name reported.
    missingId: {
      id = R.id.continue_bar;
      LinearProgressIndicator continueBar = ViewBindings.findChildViewById(rootView, id);
      if (continueBar == null) {
        break missingId;
      }

      id = R.id.continue_course;
      TextView continueCourse = ViewBindings.findChildViewById(rootView, id);
      if (continueCourse == null) {
        break missingId;
      }

      id = R.id.continue_item;
      TextView continueItem = ViewBindings.findChildViewById(rootView, id);
      if (continueItem == null) {
        break missingId;
      }

      id = R.id.resume_button;
      MaterialButton resumeButton = ViewBindings.findChildViewById(rootView, id);
      if (resumeButton == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new HomeContinueCardBinding((MaterialCardView) rootView, continueBar, continueCourse, continueItem, resumeButton);
    }
    // The message ends with the failed view's full resource name, for example
    // package:id/resume_button when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
