/*
 * Holds typed references to one survey question row with choices: a question text, a hint, a
 * ChipGroup of options and an error text, all under a LinearLayout root.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.ChipGroup;

/**
 * View binding of res/layout/item_survey_choice.xml.
 */
public final class ItemSurveyChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ChipGroup options;

  @NonNull
  public final TextView question;

  /**
   * Only the constructor fills these fields and nothing is looked up, so the caller must pass
   * views that all belong to the same row.
   */
  public ItemSurveyChoiceBinding(@NonNull LinearLayout rootView, @NonNull TextView error, @NonNull TextView hint, @NonNull ChipGroup options, @NonNull TextView question) {
    this.rootView = rootView;
    this.error = error;
    this.hint = hint;
    this.options = options;
    this.question = question;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
