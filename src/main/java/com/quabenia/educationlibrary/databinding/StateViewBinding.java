/*
 * Wraps a state view: bind finds an action button, a message text and a circular progress
 * indicator under a LinearLayout root and holds them in public fields. Callers show or hide these
 * through the fields, and getRoot returns the root.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/state_view.xml.
 */
public final class StateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progress;

  public StateViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton action, @NonNull TextView message, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.action = action;
    this.message = message;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // The views are checked in the order action, message, progress. The first missing one breaks
    // out of this block with id still set to it, and later views are not checked.
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast needs a LinearLayout root and
      // throws ClassCastException for any other type.
      return new StateViewBinding((LinearLayout) rootView, action, message, progress);
    }
    // The id is turned into its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
