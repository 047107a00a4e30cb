/*
 * Binds the running panel of a focus timer. bind looks up a hint text, two buttons, a circular
 * progress indicator and a time text inside a LinearLayout root, and throws a NullPointerException
 * naming the first one missing. The root itself is also handed out as runningLayout, so rootView
 * and runningLayout are one view.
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
 * View binding of res/layout/focus_panel.xml.
 */
public final class FocusPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * bind fills this with the root rather than finding it as a child, so hiding it hides the whole
   * panel.
   */
  @NonNull
  public final LinearLayout runningLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView timeText;

  public FocusPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText, @NonNull MaterialButton primaryButton, @NonNull CircularProgressIndicator progress, @NonNull LinearLayout runningLayout, @NonNull MaterialButton secondaryButton, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.primaryButton = primaryButton;
    this.progress = progress;
    this.runningLayout = runningLayout;
    this.secondaryButton = secondaryButton;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout: it is cast once for runningLayout, after three lookups have
   * passed, and again for the constructor.
   */
  @NonNull
  public static FocusPanelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.primary_button;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // secondary_button and time_text are only checked once this indicator is found, so a missing
      // progress view is the one reported even when those are absent too.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast happens before the remaining lookups, so a root of the wrong type fails with
      // ClassCastException even if secondary_button or time_text would be missing.
      LinearLayout runningLayout = (LinearLayout) rootView;
      id = R.id.secondary_button;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new FocusPanelBinding((LinearLayout) rootView, hintText, primaryButton, progress, runningLayout, secondaryButton, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
