/*
 * Wraps the profile account card: bind finds four text rows under a card root by id and holds them
 * in public fields, so screen code reaches the contact, language, library and notifications rows
 * without its own lookups. Only bind checks the layout; the public constructor takes the views as
 * given.
 */
package com.quabenia.educationlibrary.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.quabenia.educationlibrary.R;

/**
 * View binding of res/layout/profile_account_section.xml.
 */
public final class ProfileAccountSectionBinding implements ViewBinding {
  /**
   * The card that bind received; it is reachable only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView contactRow;

  @NonNull
  public final TextView languageRow;

  @NonNull
  public final TextView libraryRow;

  @NonNull
  public final TextView notificationsRow;

  public ProfileAccountSectionBinding(@NonNull MaterialCardView rootView, @NonNull TextView contactRow, @NonNull TextView languageRow, @NonNull TextView libraryRow, @NonNull TextView notificationsRow) {
    this.rootView = rootView;
    this.contactRow = contactRow;
    this.languageRow = languageRow;
    this.libraryRow = libraryRow;
    this.notificationsRow = notificationsRow;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAccountSectionBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing view is named in the exception.
    int id;
    // A lookup that finds nothing breaks out of this block with id still naming that view. The
    // checks run in field order, so only the first missing view is reported, and reaching the
    // return means all four were found.
    missingId: {
      id = R.id.contact_row;
      TextView contactRow = ViewBindings.findChildViewById(rootView, id);
      if (contactRow == null) {
        break missingId;
      }

      id = R.id.language_row;
      TextView languageRow = ViewBindings.findChildViewById(rootView, id);
      if (languageRow == null) {
        break missingId;
      }

      id = R.id.library_row;
      TextView libraryRow = ViewBindings.findChildViewById(rootView, id);
      if (libraryRow == null) {
        break missingId;
      }

      id = R.id.notifications_row;
      TextView notificationsRow = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRow == null) {
        break missingId;
      }

      // The cast expects the root to be a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new ProfileAccountSectionBinding((MaterialCardView) rootView, contactRow, languageRow, libraryRow, notificationsRow);
    }
    // getResourceName returns the full package:id/name form, so a layout without language_row
    // yields a message ending in id/language_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
