/*
 * Gathers the survey screen's views into one immutable holder: a FrameLayout root, a scrolling
 * form with its questions container and buttons, a result panel with a title and body, and a
 * nested StateViewBinding. The constructor only stores what it is given, so the caller must supply
 * every view. Nothing is looked up or checked here, and getRoot returns the FrameLayout passed in.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of res/layout/activity_survey.xml.
 */
public final class ActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final NestedScrollView form;

  @NonNull
  public final TextView intro;

  @NonNull
  public final MaterialButton later;

  @NonNull
  public final LinearLayout questions;

  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView resultBody;

  @NonNull
  public final TextView resultTitle;

  /**
   * This is a nested binding rather than a View, so the included state layout's own views are
   * reached through its fields.
   */
  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextView title;

  public ActivitySurveyBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton done, @NonNull NestedScrollView form, @NonNull TextView intro, @NonNull MaterialButton later, @NonNull LinearLayout questions, @NonNull LinearLayout result, @NonNull TextView resultBody, @NonNull TextView resultTitle, @NonNull StateViewBinding stateView, @NonNull MaterialButton submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.done = done;
    this.form = form;
    this.intro = intro;
    this.later = later;
    this.questions = questions;
    this.result = result;
    this.resultBody = resultBody;
    this.resultTitle = resultTitle;
    this.stateView = stateView;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
