/*
 * Binds the views of an assessment question page from an already inflated ScrollView. bind looks
 * up each required child by id, stops at the first one that is absent and throws with that id's
 * resource name, and otherwise builds the holder. The root ScrollView is stored twice, as rootView
 * and as scrollView, so both fields refer to one object.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/assessment_content.xml.
 */
public final class AssessmentContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView progressLabel;

  @NonNull
  public final TextView questionText;

  /**
   * Same object as rootView, because bind casts the root rather than finding a child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView timerLabel;

  public AssessmentContentBinding(@NonNull ScrollView rootView, @NonNull TextView feedbackText, @NonNull RadioGroup optionGroup, @NonNull LinearProgressIndicator progressBar, @NonNull TextView progressLabel, @NonNull TextView questionText, @NonNull ScrollView scrollView, @NonNull TextView timerLabel) {
    this.rootView = rootView;
    this.feedbackText = feedbackText;
    this.optionGroup = optionGroup;
    this.progressBar = progressBar;
    this.progressLabel = progressLabel;
    this.questionText = questionText;
    this.scrollView = scrollView;
    this.timerLabel = timerLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ScrollView, or the casts throw ClassCastException, and it
   * must contain every child id checked below.
   */
  @NonNull
  public static AssessmentContentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view that was
    // not found. The lookups run in a fixed order, so when several are absent only the first is
    // reported: feedback_text before option_group, and so on.
    missingId: {
      id = R.id.feedback_text;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.option_group;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // No lookup happens here: the scroll view is the root itself, so id is not changed before
      // the cast.
      ScrollView scrollView = (ScrollView) rootView;
      id = R.id.timer_label;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      return new AssessmentContentBinding((ScrollView) rootView, feedbackText, optionGroup, progressBar, progressLabel, questionText, scrollView, timerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
