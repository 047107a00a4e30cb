/*
 * Binds a LinearLayout that holds a text view and an info button. bind finds both children by id
 * and either returns a holder of them or throws a NullPointerException naming the first id that is
 * absent.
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
 * View binding of res/layout/daily_sutra.xml.
 */
public final class DailySutraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sutra;

  @NonNull
  public final MaterialButton sutraInfo;

  public DailySutraBinding(@NonNull LinearLayout rootView, @NonNull TextView sutra, @NonNull MaterialButton sutraInfo) {
    this.rootView = rootView;
    this.sutra = sutra;
    this.sutraInfo = sutraInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout, since it is cast for the constructor; a root of another type
   * fails with ClassCastException after both lookups succeed.
   */
  @NonNull
  public static DailySutraBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.sutra;
      TextView sutra = ViewBindings.findChildViewById(rootView, id);
      if (sutra == null) {
        break missingId;
      }

      id = R.id.sutra_info;
      MaterialButton sutraInfo = ViewBindings.findChildViewById(rootView, id);
      if (sutraInfo == null) {
        break missingId;
      }

      return new DailySutraBinding((LinearLayout) rootView, sutra, sutraInfo);
    }
    // Reached only through a break, so id names the missing view, for example sutra_info when only
    // the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
