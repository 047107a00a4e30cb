/*
 * Holds typed references to the sign-up form layout. The ScrollView root holds paired inputs and
 * layouts for name, email, phone, password, pincode and library, a village dropdown, continue and
 * login buttons, and a circular progress indicator. Each text field is held twice: the
 * TextInputEditText for reading or setting text, and the TextInputLayout around it, which the
 * Material library uses for hint and error display. Only the constructor fills the fields, so this
 * class has no lookup and no failure path.
 */
package com.quabenia.educationlibrary.databinding;

import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of res/layout/fragment_signup.xml.
 */
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText libraryInput;

  @NonNull
  public final TextInputLayout libraryLayout;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputEditText pincodeInput;

  @NonNull
  public final TextInputLayout pincodeLayout;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * The village field has only the auto-complete view and no TextInputLayout field, unlike the six
   * other inputs. Code that works through an input's layout therefore has no such handle for the
   * village field here.
   */
  @NonNull
  public final MaterialAutoCompleteTextView villageInput;

  /**
   * Parameters follow the alphabetical order of the field names, so callers must match them by
   * position. For example, emailInput comes second and emailLayout third, while villageInput comes
   * last.
   */
  public FragmentSignupBinding(@NonNull ScrollView rootView, @NonNull MaterialButton continueButton, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText libraryInput, @NonNull TextInputLayout libraryLayout, @NonNull MaterialButton loginButton, @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameLayout, @NonNull TextInputEditText passwordInput, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneLayout, @NonNull TextInputEditText pincodeInput, @NonNull TextInputLayout pincodeLayout, @NonNull CircularProgressIndicator progress, @NonNull MaterialAutoCompleteTextView villageInput) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.libraryInput = libraryInput;
    this.libraryLayout = libraryLayout;
    this.loginButton = loginButton;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.pincodeInput = pincodeInput;
    this.pincodeLayout = pincodeLayout;
    this.progress = progress;
    this.villageInput = villageInput;
  }

  /**
   * getRoot returns the ScrollView itself, so callers can scroll the form without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }
}
