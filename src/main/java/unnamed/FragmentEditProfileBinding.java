/*
 * Holds typed references to the edit-profile layout's views: inflate builds the view tree and
 * passes it to bind, which checks six required views in a fixed order and wraps the included
 * action bar in its own binding. The first view not found stops the checks and raises a
 * NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.databinding.EditProfileActionBarBinding;

/**
 * View binding of res/layout/fragment_edit_profile.xml.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditProfileActionBarBinding actionBar;

  @NonNull
  public final TextInputEditText cityField;

  @NonNull
  public final MaterialButton lookupButton;

  @NonNull
  public final TextInputEditText pincodeField;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText stateField;

  /**
   * Stores the views as given without checks; bind is the path that verifies each one exists.
   */
  public FragmentEditProfileBinding(@NonNull LinearLayout rootView, @NonNull EditProfileActionBarBinding actionBar, @NonNull TextInputEditText cityField, @NonNull MaterialButton lookupButton, @NonNull TextInputEditText pincodeField, @NonNull MaterialButton saveButton, @NonNull TextInputEditText stateField) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cityField = cityField;
    this.lookupButton = lookupButton;
    this.pincodeField = pincodeField;
    this.saveButton = saveButton;
    this.stateField = stateField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from the
    // parent; it is added afterwards only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.action_bar;
      // The action bar is an included layout, so it is found as a plain View and handed to its own
      // binding's bind.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      EditProfileActionBarBinding binding_actionBar = EditProfileActionBarBinding.bind(actionBar);

      id = R.id.city_field;
      TextInputEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.lookup_button;
      MaterialButton lookupButton = ViewBindings.findChildViewById(rootView, id);
      if (lookupButton == null) {
        break missingId;
      }

      id = R.id.pincode_field;
      TextInputEditText pincodeField = ViewBindings.findChildViewById(rootView, id);
      if (pincodeField == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.state_field;
      TextInputEditText stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentEditProfileBinding((LinearLayout) rootView, binding_actionBar, cityField, lookupButton, pincodeField, saveButton, stateField);
    }
    // getResourceName gives the full name of the id, in the form package:id/city_field when the
    // city field is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
