/*
 * Binds the league podium: a LinearLayout that holds three included entries, first, second and
 * third, each wrapped in an ItemPodiumBinding. bind finds each entry root by id and binds its
 * children right away, so the whole tree is checked in one pass. A failure anywhere stops it with
 * an exception.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/league_podium.xml.
 */
public final class LeaguePodiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPodiumBinding first;

  @NonNull
  public final ItemPodiumBinding second;

  @NonNull
  public final ItemPodiumBinding third;

  public LeaguePodiumBinding(@NonNull LinearLayout rootView, @NonNull ItemPodiumBinding first, @NonNull ItemPodiumBinding second, @NonNull ItemPodiumBinding third) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaguePodiumBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.first;
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }
      // ItemPodiumBinding.bind searches only under this entry's root, so the three entries can use
      // the same child ids without their lookups mixing. A missing child inside an entry makes
      // that call throw with the child's name, not this method's.
      ItemPodiumBinding binding_first = ItemPodiumBinding.bind(first);

      id = R.id.second;
      View second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }
      ItemPodiumBinding binding_second = ItemPodiumBinding.bind(second);

      id = R.id.third;
      View third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }
      // Order decides the message. If second is missing, first has already been bound, and the
      // error names second rather than third.
      ItemPodiumBinding binding_third = ItemPodiumBinding.bind(third);

      return new LeaguePodiumBinding((LinearLayout) rootView, binding_first, binding_second, binding_third);
    }
    // This is reached only when an entry root itself was not found; failures inside an entry are
    // thrown from ItemPodiumBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
