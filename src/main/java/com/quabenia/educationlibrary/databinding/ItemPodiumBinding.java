/*
 * Binds one podium entry: a LinearLayout with four TextViews for avatar, minutes, name and
 * position. bind finds them by id in that order and throws a NullPointerException that names the
 * first one absent. LeaguePodiumBinding uses this binding for each of its three entries.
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
 * View binding of res/layout/item_podium.xml.
 */
public final class ItemPodiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar is a TextView, so the avatar is set as text and not as an image.
   */
  @NonNull
  public final TextView avatar;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView position;

  public ItemPodiumBinding(@NonNull LinearLayout rootView, @NonNull TextView avatar, @NonNull TextView minutes, @NonNull TextView name, @NonNull TextView position) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.minutes = minutes;
    this.name = name;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search only below rootView. This lets the three podium entries be bound one by one
   * even though they share the same child ids, as long as each call gets its own entry root.
   */
  @NonNull
  public static ItemPodiumBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.avatar;
      TextView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The entry root is cast to LinearLayout; a root of another type throws ClassCastException
      // here.
      return new ItemPodiumBinding((LinearLayout) rootView, avatar, minutes, name, position);
    }
    // If name is missing, for example, avatar and minutes were already found, and the message
    // names the name id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
