/*
 * Binds the completion panel of a focus session: bind finds a button and a count text inside a
 * LinearLayout root and returns them with the root. The root is stored twice, as rootView and as
 * doneLayout, so both fields point to the same view, and changing one, such as its visibility,
 * changes the other.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/focus_done.xml.
 */
public final class FocusDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextView doneCountText;

  /**
   * Not a child: bind fills it with the root itself.
   */
  @NonNull
  public final LinearLayout doneLayout;

  public FocusDoneBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doneButton, @NonNull TextView doneCountText, @NonNull LinearLayout doneLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneCountText = doneCountText;
    this.doneLayout = doneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusDoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Only done_button and done_count_text are looked up; the first one missing is named in the
    // NullPointerException thrown after this block.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_count_text;
      TextView doneCountText = ViewBindings.findChildViewById(rootView, id);
      if (doneCountText == null) {
        break missingId;
      }

      LinearLayout doneLayout = (LinearLayout) rootView;
      return new FocusDoneBinding((LinearLayout) rootView, doneButton, doneCountText, doneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
