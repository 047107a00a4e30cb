/*
 * Binds the assessment result screen: inflate creates the layout, and bind finds a continue
 * button, a RecyclerView for the result rows and a ConfettiView overlay inside a FrameLayout root.
 * A missing child stops bind with a NullPointerException naming its id. A root of another type
 * fails at the FrameLayout cast.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.assessment.result.ConfettiView;

/**
 * View binding of res/layout/fragment_assessment_result.xml.
 */
public final class FragmentAssessmentResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView resultList;

  /**
   * Typed as ConfettiView, so the assignment in bind casts the found view; a view with this id of
   * another class fails there with ClassCastException.
   */
  @NonNull
  public final ConfettiView revealView;

  public FragmentAssessmentResultBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton continueButton, @NonNull RecyclerView resultList, @NonNull ConfettiView revealView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resultList = resultList;
    this.revealView = revealView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used only for layout parameters during inflation. When attachToParent is true the
   * root is added afterwards, so parent must be non-null.
   */
  @NonNull
  public static FragmentAssessmentResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assessment_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentResultBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Checked in the order continue_button, result_list, reveal_view; the exception names the id
    // of the first null result.
    missingId: {
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.reveal_view;
      ConfettiView revealView = ViewBindings.findChildViewById(rootView, id);
      if (revealView == null) {
        break missingId;
      }

      return new FragmentAssessmentResultBinding((FrameLayout) rootView, continueButton, resultList, revealView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
