/*
 * Holds typed references to the root LinearLayout of fragment_focus and its five required
 * children, with controls and panel wrapped in their own nested bindings. inflate builds the tree
 * detached, attaches it if asked, and then defers to bind. bind looks up each id in order and
 * either returns the binding or throws, naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.FocusDoneBinding;
import com.quabenia.educationlibrary.databinding.FocusPanelBinding;

/**
 * View binding of res/layout/fragment_focus.xml.
 */
public final class FocusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final FocusDoneBinding controls;

  @NonNull
  public final FocusPanelBinding panel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  public FocusBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull FocusDoneBinding controls, @NonNull FocusPanelBinding panel, @NonNull TextView titleText, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.controls = controls;
    this.panel = panel;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view by hand keeps root as the inflated layout rather than
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Any failed lookup breaks out to the shared throw below, with id still holding the missing
    // resource. For example, a layout without title_text exits after chip_group, controls and
    // panel were found.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      // The nested bind can throw on its own if a view inside controls is missing.
      FocusDoneBinding binding_controls = FocusDoneBinding.bind(controls);

      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      FocusPanelBinding binding_panel = FocusPanelBinding.bind(panel);

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FocusBinding((LinearLayout) rootView, chipGroup, binding_controls, binding_panel, titleText, toolbar);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
