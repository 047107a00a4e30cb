/*
 * Wraps the profile header: bind finds the avatar initials, the menu button and the student's
 * name, phone and location texts under a LinearLayout root and keeps them in public fields.
 * getRoot returns the root passed to bind. Only bind checks that each view exists; the constructor
 * takes whatever views it is handed.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/profile_header.xml.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatarInitials;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final TextView studentLocation;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView studentPhone;

  public ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView avatarInitials, @NonNull ImageButton menuButton, @NonNull TextView studentLocation, @NonNull TextView studentName, @NonNull TextView studentPhone) {
    this.rootView = rootView;
    this.avatarInitials = avatarInitials;
    this.menuButton = menuButton;
    this.studentLocation = studentLocation;
    this.studentName = studentName;
    this.studentPhone = studentPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // Five lookups run in field order. The first to find nothing breaks out with id still set to
    // its id, so a layout missing both student_name and student_phone reports only student_name.
    missingId: {
      id = R.id.avatar_initials;
      TextView avatarInitials = ViewBindings.findChildViewById(rootView, id);
      if (avatarInitials == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.student_location;
      TextView studentLocation = ViewBindings.findChildViewById(rootView, id);
      if (studentLocation == null) {
        break missingId;
      }

      id = R.id.student_name;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.student_phone;
      TextView studentPhone = ViewBindings.findChildViewById(rootView, id);
      if (studentPhone == null) {
        break missingId;
      }

      // Reached only when all five were found; the cast requires a LinearLayout root and fails
      // with ClassCastException otherwise.
      return new ProfileHeaderBinding((LinearLayout) rootView, avatarInitials, menuButton, studentLocation, studentName, studentPhone);
    }
    // Turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
