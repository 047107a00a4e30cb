/*
 * Binds the plan focus card: a MaterialCardView with an action button, a day label, a progress
 * bar, a status text, a subtitle and a title. bind looks up the six children by id in that order,
 * and takes the card field from the root itself rather than from a lookup. As in the other
 * bindings here, the first id not found is named in a NullPointerException, and the binding is
 * built only when all are present.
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
 * View binding of res/layout/plan_focus_card.xml.
 */
public final class PlanFocusCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * card and rootView refer to the same view, because bind assigns both from the root it is given.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView dayOfView;

  @NonNull
  public final LinearProgressIndicator progressView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * card is passed separately from rootView, so code that builds this binding directly must pass
   * the root in both places to match bind.
   */
  public PlanFocusCardBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton actionButton, @NonNull MaterialCardView card, @NonNull TextView dayOfView, @NonNull LinearProgressIndicator progressView, @NonNull TextView statusView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.card = card;
    this.dayOfView = dayOfView;
    this.progressView = progressView;
    this.statusView = statusView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanFocusCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The card is taken from the root itself because ViewBindings.findChildViewById searches
      // only the root's children and their descendants, never the root. A root that is not a
      // MaterialCardView throws ClassCastException here, after the action button has already been
      // found.
      MaterialCardView card = (MaterialCardView) rootView;
      id = R.id.day_of_view;
      TextView dayOfView = ViewBindings.findChildViewById(rootView, id);
      if (dayOfView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      LinearProgressIndicator progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same object already held in card.
      return new PlanFocusCardBinding((MaterialCardView) rootView, actionButton, card, dayOfView, progressView, statusView, subtitleView, titleView);
    }
    // id names the lookup that failed. For example, a missing subtitle is reported by the
    // subtitle_view name even though the button, day label, progress bar and status were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
