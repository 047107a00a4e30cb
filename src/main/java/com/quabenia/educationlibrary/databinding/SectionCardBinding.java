/*
 * Wraps a section card: bind finds a title, a message text and a LinearLayout list under a
 * LinearLayout root, holds them in public fields, and getRoot returns that root.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/section_card.xml.
 */
public final class SectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public SectionCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout list, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCardBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // The lookups run in the order list, message, title. The first to return null leaves the block
    // with id on that view, so only one missing view is ever named.
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three views exist; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SectionCardBinding((LinearLayout) rootView, list, message, title);
    }
    // Names the missing view in package:id/name form, for example one ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
