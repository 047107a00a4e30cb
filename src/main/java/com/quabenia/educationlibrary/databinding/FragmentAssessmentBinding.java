/*
 * Binds the assessment screen: inflate creates the layout, and bind collects a toolbar, back and
 * next buttons, a loading indicator and two included sections, each bound by its own binding's
 * bind. Lookups run in a fixed order, and the first missing id ends bind with a
 * NullPointerException naming it. A section whose root is found but whose own children are
 * incomplete fails inside that section's bind instead.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/fragment_assessment.xml.
 */
public final class FragmentAssessmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Wraps the included question page, so its views are reached as content.questionText and so on.
   */
  @NonNull
  public final AssessmentContentBinding content;

  @NonNull
  public final CircularProgressIndicator loadingView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final StateViewBinding stateView;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentAssessmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton, @NonNull AssessmentContentBinding content, @NonNull CircularProgressIndicator loadingView, @NonNull MaterialButton nextButton, @NonNull StateViewBinding stateView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.content = content;
    this.loadingView = loadingView;
    this.nextButton = nextButton;
    this.stateView = stateView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only provides layout parameters, then adds the view
   * itself when attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentAssessmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The included section's root is found under id content and must be a ScrollView, because
      // AssessmentContentBinding.bind casts it.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // If a child of the section is absent, AssessmentContentBinding.bind throws with its id, for
      // example timer_label, and the checks below for loading_view and later never run.
      AssessmentContentBinding binding_content = AssessmentContentBinding.bind(content);

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // The state section is bound the same way, after loading_view and next_button have been
      // checked.
      StateViewBinding binding_stateView = StateViewBinding.bind(stateView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAssessmentBinding((LinearLayout) rootView, backButton, binding_content, loadingView, nextButton, binding_stateView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
