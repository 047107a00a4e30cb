/*
 * Gathers the contact form's views under a NestedScrollView root: a category field, subject, phone
 * and message inputs, the phone and message input layouts, a send button, a linear progress bar,
 * and a title and body of text. The constructor only stores the views it is given, so every one
 * must be supplied; no lookup or check happens here.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/fragment_contact_us.xml.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Unlike phone and message, the category and subject fields have no TextInputLayout held here,
   * so only the phone and message layouts are reachable through this class.
   */
  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final TextInputEditText messageInput;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView queriesBody;

  @NonNull
  public final TextView queriesTitle;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final TextInputEditText subjectInput;

  public FragmentContactUsBinding(@NonNull NestedScrollView rootView, @NonNull AutoCompleteTextView categoryInput, @NonNull TextInputEditText messageInput, @NonNull TextInputLayout messageLayout, @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout, @NonNull LinearProgressIndicator progress, @NonNull TextView queriesBody, @NonNull TextView queriesTitle, @NonNull MaterialButton sendButton, @NonNull TextInputEditText subjectInput) {
    this.rootView = rootView;
    this.categoryInput = categoryInput;
    this.messageInput = messageInput;
    this.messageLayout = messageLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.progress = progress;
    this.queriesBody = queriesBody;
    this.queriesTitle = queriesTitle;
    this.sendButton = sendButton;
    this.subjectInput = subjectInput;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The root is the scroll view, so the whole form scrolls as one.
    return rootView;
  }
}
