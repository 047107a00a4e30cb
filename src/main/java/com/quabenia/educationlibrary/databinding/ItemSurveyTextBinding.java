/*
 * Holds typed references to one free-text survey question row: the question text, a
 * TextInputLayout and its TextInputEditText, all under a LinearLayout root.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/item_survey_text.xml.
 */
public final class ItemSurveyTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView question;

  /**
   * The constructor only stores what it is given. input and inputLayout are separate references:
   * text is read from input, while hint and error display go through inputLayout.
   */
  public ItemSurveyTextBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText input, @NonNull TextInputLayout inputLayout, @NonNull TextView question) {
    this.rootView = rootView;
    this.input = input;
    this.inputLayout = inputLayout;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
